package com.app.mvp.base;

import android.content.Context;

/**
 * A screen's presenter: told when its view resumes (with the host) and when to stop its work.
 */
public interface BasePresenter {

    void onResume(Context context);

    void stop();
}
