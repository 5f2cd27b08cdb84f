package com.app.mvp.base;

/**
 * A screen's view, given the presenter that drives it.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
