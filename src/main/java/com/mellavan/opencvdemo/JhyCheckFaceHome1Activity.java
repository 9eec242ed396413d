/*
 * Collects a name and an ID-card number, checks the number with IdCardUtil and, if it is valid,
 * starts FaceOpenCvActivity for face scanning. Two text watchers keep the clear icons and the
 * confirm button's opacity in step with whether each field has text. When a screen started with
 * JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE returns, onActivityResult acts on its result code. It
 * may close this screen, scan again, open JhyErrorActivity or pass the result data back to this
 * screen's own caller.
 */
package com.mellavan.opencvdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class JhyCheckFaceHome1Activity extends Activity {

    LinearLayout jhy_check_back;
    EditText tv_jhy_nameinput;
    ImageView ig_jhy_namedelete;
    EditText tv_jhy_numberinput;
    ImageView ig_jhy_numberdelete;
    TextView tv_jhy_sure_home;

    /**
     * Each flag is true while its field holds text; only the text watchers set them, and
     * setButtonAlpha reads both.
     */
    boolean nameinput;
    boolean numberinput;
    /**
     * True while the confirm background is at full alpha 255; it starts false to match the alpha
     * of 128 set in onCreate.
     */
    boolean buttonalpha=false;
    /**
     * Created on the first submit with both fields filled, then reused for later scans.
     */
    private IdCardUtil idCardUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jhy_check_home1);
        initViews();
        setListen();
        // The button begins half-transparent because both fields start empty; it stays clickable,
        // which is why startScan checks for empty fields again.
        tv_jhy_sure_home.getBackground().setAlpha(128);
    }
    private void startScan(){
        String jhy_name = tv_jhy_nameinput.getText().toString();
        String jhy_number = tv_jhy_numberinput.getText().toString();
        // An empty name or number only shows a toast and starts no validation or scan.
        if (TextUtils.isEmpty(jhy_name)||TextUtils.isEmpty(jhy_number)) {
            Toast.makeText(this,"请完善信息",Toast.LENGTH_SHORT).show();
        }else {
            if (idCardUtil==null){
                idCardUtil=new IdCardUtil();
            }
            // The number is handed over exactly as typed; isCorrect then judges it, and getErrMsg
            // explains a failure.
            idCardUtil.setIdCardNum((jhy_number));
            int i = idCardUtil.isCorrect();
            if (i==IdCardUtil.CORRECT) {
                // Only the CORRECT result moves on to the face screen, taking both values with it.
                FaceOpenCvActivity.toFaceActivity(this,jhy_name,jhy_number);
            }else {
                Toast.makeText(this,idCardUtil.getErrMsg(),Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void setListen() {
        jhy_check_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_jhy_sure_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
        ig_jhy_namedelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also triggers the watcher below, which clears nameinput and updates
                // the button alpha.
                tv_jhy_nameinput.setText("");
                ig_jhy_namedelete.setVisibility(View.INVISIBLE);
            }
        });
        ig_jhy_numberdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_jhy_numberinput.setText("");
                ig_jhy_numberdelete.setVisibility(View.INVISIBLE);
            }
        });
        tv_jhy_nameinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again instead of using s; an empty result hides the clear icon
                // and marks the name as missing.
                String jhy_name = tv_jhy_nameinput.getText().toString();
                if (TextUtils.isEmpty(jhy_name)) {
                    ig_jhy_namedelete.setVisibility(View.INVISIBLE);
                    nameinput=false;
                    setButtonAlpha();
                }else {
                    ig_jhy_namedelete.setVisibility(View.VISIBLE);
                    nameinput=true;
                    setButtonAlpha();
                }
            }
        });
        tv_jhy_numberinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same logic as the name watcher, applied to the number field and numberinput.
                String jhy_name = tv_jhy_numberinput.getText().toString();
                if (TextUtils.isEmpty(jhy_name)) {
                    ig_jhy_numberdelete.setVisibility(View.INVISIBLE);
                    numberinput=false;
                    setButtonAlpha();
                }else {
                    ig_jhy_numberdelete.setVisibility(View.VISIBLE);
                    numberinput=true;
                    setButtonAlpha();
                }
            }
        });
    }

    private void initViews() {
        jhy_check_back=findViewById(R.id.jhy_check_back);
        tv_jhy_nameinput = findViewById(R.id.tv_jhy_nameinput);
        ig_jhy_namedelete=findViewById(R.id.ig_jhy_namedelete);
        tv_jhy_numberinput=findViewById(R.id.tv_jhy_numberinput);
        ig_jhy_numberdelete=findViewById(R.id.ig_jhy_numberdelete);
        tv_jhy_sure_home=findViewById(R.id.tv_jhy_sure_home);
    }

    /**
     * Changes the alpha only when the combined state flips; for example, typing a second character
     * into a filled field returns early with no setAlpha call.
     */
    private void setButtonAlpha(){
        if (nameinput&&numberinput){
            if (buttonalpha){
                return;
            }
            buttonalpha=true;
            tv_jhy_sure_home.getBackground().setAlpha(255);
        }else {
            if (!buttonalpha){
                return;
            }
            buttonalpha=false;
            tv_jhy_sure_home.getBackground().setAlpha(128);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for JHYTEST_FACE_REQUESTCODE are handled, and any other request or result
        // code is ignored. JhyErrorActivity returns 101 from its back button or back key, which
        // closes this screen too.
        if (requestCode==JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE&&resultCode==101){
            finish();
        }else if (requestCode==JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE&&resultCode==102){
            // Result 102 comes from the error screen's submit button and scans again with the name
            // and number still in the fields.
            startScan();
        }else if (requestCode==JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE&&resultCode==103){
            // result 103 needs no handling
        }else if (requestCode==JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE&&resultCode==104){
            // Codes 104, 105 and 106 open the error screen with types 1, 3 and 2, which choose the
            // authfail, longtime and facetellfail stubs.
            JhyErrorActivity.JhyErrorStart(this,1);
        }else if (requestCode==JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE&&resultCode==105){
            JhyErrorActivity.JhyErrorStart(this,3);
        }else if (requestCode==JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE&&resultCode==106){
            JhyErrorActivity.JhyErrorStart(this,2);
        }else if (requestCode==JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE&&resultCode==107){
            // Passes the returned Intent to this screen's caller unchanged, with RESULT_OK.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
