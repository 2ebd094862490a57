package com.rt.presenter.view;

import com.rt.other.bean.SDRecordParamBean;

/**
 * The record mode screen: card state and the camera's motion and timed recording switches.
 */
public interface TFCardRecSetView extends BaseView {
    void getTFCardParamsCallBack(SDRecordParamBean sDRecordParamBean);

    /**
     * Each flag is the switch of one recording mode of the camera did.
     */
    void getTFCardRecModeCallback(String did, int motionRecEnable, int timeRecEnable);
}
