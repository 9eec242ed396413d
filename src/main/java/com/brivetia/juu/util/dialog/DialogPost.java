/*
 * A bottom-anchored Dialog offering two entries, lin0 and lin1. Each entry closes the dialog and
 * starts PostNoteActivity with a "from" code, a "type" (2 for lin0, 0 for lin1), and group extras
 * when a groupId was supplied. onCreate inflates the layout, wires the clicks, sizes the window,
 * then calls setInputAim to build animation sets into fields. onStart plays the entry sets, so
 * onCreate (and with it setInputAim) must run first; Dialog guarantees this on the first show.
 * Tapping the background container also closes it.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivetia.juu.R;
import com.brivetia.juu.activity.PostNoteActivity;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;

/**
 * 发布文章弹窗，从下至上
 */
public class DialogPost extends Dialog {
    /**
     * The entry views are kept as fields so that onStart can animate them after onCreate has
     * looked them up.
     */
    LinearLayout lin1;
    LinearLayout lin0;
    RelativeLayout dialog_group;
    ImageView chabg;
    ImageView chatop;
    /**
     * Built once per onCreate by setInputAim; the Int sets are played in onStart.
     */
    AnimationSet chabgInt;
    AnimationSet chabgOut;
    AnimationSet topbgInt;
    AnimationSet lin0IntAim;
    AnimationSet lin0outAnim0;
    AnimationSet lin1IntAim;
    AnimationSet lin1OutAnim;
    private boolean finish;//是否销毁
    /**
     * Forwarded unchanged as the "from" extra; it stays 0 when a constructor without it is used.
     */
    private int from;
    /**
     * Only sent along with cname when it is non-empty.
     */
    private String groupId;
    private String cname;

    /**
     * Uses the platform's default dialog theme instead of transparentFrameWindowStyle, and leaves
     * from, groupId and cname unset.
     */
    public DialogPost(Context context) {
        super(context);
    }

    public void finish(){
    }

    /**
     * Whatever theme is passed in, the dialog uses transparentFrameWindowStyle.
     */
    public DialogPost(Context context, int theme) {
        super(context, R.style.transparentFrameWindowStyle);
    }

    public DialogPost(Context context, int theme, int from) {
        super(context, R.style.transparentFrameWindowStyle);
        this.from = from;

    }

    /**
     * groupId and cname are both forwarded to PostNoteActivity, but only when groupId is
     * non-empty.
     */
    public DialogPost(Context context, int theme, int from,String groupId,String cname) {
        super(context, R.style.transparentFrameWindowStyle);
        this.from = from;
        this.groupId = groupId;
        this.cname = cname;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent; the dialog's content frame gives it layout params in
        // setContentView.
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_post, null);
        setContentView(contentView);
        lin1 = (LinearLayout) contentView.findViewById(R.id.lin1);
        lin0 = (LinearLayout) contentView.findViewById(R.id.lin0);
        dialog_group = (RelativeLayout) contentView.findViewById(R.id.dialog_group);
        chabg = (ImageView) contentView.findViewById(R.id.chabg);
        chatop = (ImageView) contentView.findViewById(R.id.chatop);
        // The dialog is dismissed first, then the activity is started with type 2 and the current
        // from value.
        lin0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPost.this.dismiss();
                Intent intent = new Intent(getContext(), PostNoteActivity.class);
                intent.putExtra("from", from);
                intent.putExtra("type", 2);
                // With an empty groupId neither extra is added, so cname is dropped even if it was
                // set.
                if (!StringUtil.isEmpty(groupId)){
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("cname", cname);
                }
                getContext().startActivity(intent);
            }
        });
        // Same flow as lin0, but with type 0.
        lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPost.this.dismiss();
                Intent intent = new Intent(getContext(), PostNoteActivity.class);
                intent.putExtra("from", from);
                intent.putExtra("type", 0);
                if (!StringUtil.isEmpty(groupId)){
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("cname", cname);
                }
                getContext().startActivity(intent);
            }
        });
        // Tapping the backdrop container closes the dialog without starting anything.
        dialog_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    DialogPost.this.dismiss();


            }
        });
        // Stretches the content to the full screen width in pixels; Gravity.BOTTOM below pins it
        // to the bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        int displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = displayWidth;

        contentView.setLayoutParams(layoutParams);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Has to run inside onCreate, because onStart reads the sets it creates.
        setInputAim();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the entry animation replays each time the dialog appears.
        lin0.startAnimation(lin0IntAim);
        lin1.startAnimation(lin1IntAim);
        chabg.startAnimation(chabgInt);
        chatop.startAnimation(topbgInt);
    }

    /**
     * Both translate vectors are built as fromXDelta, toXDelta, fromYDelta, toYDelta in absolute
     * pixels. lin0Y (95dp) is the horizontal offset and lin0X (139dp) the vertical one. For
     * example, if they convert to 190 and 278 px, lin0 starts 190 px right of and 278 px below its
     * laid-out place. It then slides home while fading in over 500 ms.
     */
    public void setInputAim() {
        int lin0Y = ViewUtil.dpToPx(getContext(), 95);
        int lin0X = ViewUtil.dpToPx(getContext(), 139);
        int chabgOutTot = ViewUtil.dpToPx(getContext(), 15);

        lin0IntAim = new AnimationSet(true);
        TranslateAnimation trlin0 = new TranslateAnimation(
                Animation.ABSOLUTE, lin0Y,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, lin0X, Animation.ABSOLUTE, 0f);
        trlin0.setDuration(500);
        AlphaAnimation aplin = new AlphaAnimation(0.0f, 1.0f);
        aplin.setDuration(500);
        lin0IntAim.addAnimation(trlin0);
        lin0IntAim.addAnimation(aplin);

        // The reverse of lin0IntAim: it moves from the resting place out to the same offset while
        // fading from 1 to 0.
        lin0outAnim0 = new AnimationSet(true);
        TranslateAnimation trlin0Out0 = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, lin0Y,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, lin0X);
        trlin0Out0.setDuration(500);
        AlphaAnimation aplin0out = new AlphaAnimation(1f, 0f);
        aplin0out.setDuration(500);
        lin0outAnim0.addAnimation(aplin0out);
        lin0outAnim0.addAnimation(trlin0Out0);


        // Mirror of lin0's entry: -lin0Y makes lin1 start to the left instead of the right, at the
        // same distance below.
        lin1IntAim = new AnimationSet(true);
        TranslateAnimation trlin1Int = new TranslateAnimation(
                Animation.ABSOLUTE, -lin0Y,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, lin0X, Animation.ABSOLUTE, 0f);
        trlin1Int.setDuration(500);
        AlphaAnimation aplinInt = new AlphaAnimation(0.0f, 1.0f);
        aplinInt.setDuration(500);
        lin1IntAim.addAnimation(trlin1Int);
        lin1IntAim.addAnimation(aplinInt);

        // The reverse of lin1IntAim, ending at the left-hand offset while fading out.
        lin1OutAnim = new AnimationSet(true);
        TranslateAnimation trlin1Out = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -lin0Y,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, lin0X);
        trlin1Out.setDuration(500);
        AlphaAnimation aplinOut = new AlphaAnimation(1f, 0f);
        aplinOut.setDuration(500);
        lin1OutAnim.addAnimation(trlin1Out);
        lin1OutAnim.addAnimation(aplinOut);
        aplinOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Moves vertically only: chabg starts chabgOutTot (15dp) below its place and rises into
        // position over 1000 ms.
        chabgInt = new AnimationSet(true);
        TranslateAnimation trlin2Int = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, chabgOutTot, Animation.ABSOLUTE, 0f);
        trlin2Int.setDuration(1000);
        trlin2Int.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        chabgInt.addAnimation(trlin2Int);

        // Drops chabg by the same 15dp over 1000 ms; when it ends, its listener hides chatop and
        // dismisses the dialog.
        chabgOut = new AnimationSet(true);
        TranslateAnimation trlin2Out = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, chabgOutTot);
        trlin2Out.setDuration(1000);
        trlin2Out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish = false;
                chatop.setVisibility(View.GONE);
                DialogPost.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        chabgOut.addAnimation(trlin2Out);

        // chatop fades in over 1000 ms and reuses the trlin2Int instance. It therefore rises the
        // same 15dp in step with chabg.
        topbgInt = new AnimationSet(true);
        AlphaAnimation apinttop = new AlphaAnimation(0f, 1f);
        apinttop.setDuration(1000);
        topbgInt.addAnimation(apinttop);
        topbgInt.addAnimation(trlin2Int);

    }
}
