/*
 * Hosts the React Native root component "smartRn" in an activity, through a delegate that hands
 * the component its starting props. The props are the token and user id from the application's
 * user model, plus the "mouleName" intent extra, which is null if the launching intent did not set
 * it.
 */
package com.brivetia.juu.activity;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.brivetia.juu.MainApplication;

import javax.annotation.Nullable;

public class RnActivity extends ReactActivity {

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new MyReactDelegate(this, getMainComponentName());
    }
    class MyReactDelegate extends ReactActivityDelegate {

        public MyReactDelegate(ReactActivity activity,  @Nullable String mainComponentName) {
            super(activity, mainComponentName);
        }

        /**
         * ReactActivityDelegate passes this Bundle to the root component as its initial props. The
         * values are read each time the delegate asks for them, so they reflect the user model at
         * that moment.
         */
        @Override
        @Nullable
        protected Bundle getLaunchOptions() {
            String token = MainApplication.getInstance().getUserModle().getToken();
            String userid = MainApplication.getInstance().getUserModle().getUserId();
            String moule = RnActivity.this.getIntent().getStringExtra("mouleName");
            Bundle initialProperties = new Bundle();
            initialProperties.putString("token",token);
            initialProperties.putString("userId",userid);
            initialProperties.putString("mouleName",moule);
            return initialProperties;
        }

    }
    @Override
    protected String getMainComponentName() {
        return "smartRn";
    }
}
