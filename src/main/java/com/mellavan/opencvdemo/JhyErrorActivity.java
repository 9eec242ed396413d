/*
 * Shows one of three error layouts, chosen by the "errortype" extra, and reports the user's choice
 * back to the screen that started it. The submit button returns 102, while the back button and the
 * back key return 101.
 */
package com.mellavan.opencvdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JhyErrorActivity extends Activity {

    ViewStub item_jhy_check_authfail;
    ViewStub item_jhy_check_facetellfail;
    ViewStub item_jhy_check_longtime;
    LinearLayout jhy_check_back;
    TextView tv_jhy_errorsubmit;
    private int errortype;
    /**
     * Starts for a result with the shared request code, so the caller's onActivityResult receives
     * 101 or 102.
     */
    public static void JhyErrorStart(Activity activity,int errortype){
        Intent intent=new Intent(activity,JhyErrorActivity.class);
        intent.putExtra("errortype",errortype);
        activity.startActivityForResult(intent,JhyLibrarsBuild.JHYTEST_FACE_REQUESTCODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jhy_error);
        // A missing extra yields 0, which falls through to the branch that finishes at once.
        errortype=getIntent().getIntExtra("errortype",0);
        item_jhy_check_authfail=findViewById(R.id.item_jhy_check_authfail);
        item_jhy_check_facetellfail=findViewById(R.id.item_jhy_check_facetellfail);
        item_jhy_check_longtime=findViewById(R.id.item_jhy_check_longtime);
        jhy_check_back=findViewById(R.id.jhy_check_back);

        // Each type inflates its own ViewStub, and the submit view is looked up by the same id
        // inside whichever layout was inflated.
        if (errortype==1){
            View view = item_jhy_check_authfail.inflate();
            tv_jhy_errorsubmit=view.findViewById(R.id.tv_jhy_error_submit);
        }else if (errortype==2){
            View view = item_jhy_check_facetellfail.inflate();
            tv_jhy_errorsubmit=view.findViewById(R.id.tv_jhy_error_submit);
        }else if (errortype==3){
            View view = item_jhy_check_longtime.inflate();
            tv_jhy_errorsubmit=view.findViewById(R.id.tv_jhy_error_submit);
        }else {
            finish();
            // The return stops execution before the listener setup below, where tv_jhy_errorsubmit
            // would still be null.
            return;
        }
        tv_jhy_errorsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(102);
                finish();
            }
        });
        jhy_check_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(101);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets the same result as the back button, so the caller closes too.
        setResult(101);
        super.onBackPressed();
    }
}
