package com.rt.presenter.view;

import com.rt.other.bean.MediaBean;

import java.util.ArrayList;

/**
 * The local files screen: receives the grouped list (headers of type -1 and their files), called
 * from the presenter's loading thread.
 */
public interface LocalFileView extends BaseView {
    /**
     * Not on the UI thread, so any view change must be posted to it.
     */
    void loadData(ArrayList<MediaBean> fileList);
}
