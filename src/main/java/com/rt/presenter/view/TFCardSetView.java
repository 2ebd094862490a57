package com.rt.presenter.view;

import com.rt.other.bean.SDRecordParamBean;
import com.rt.other.bean.SDRecordParamExBean;

/**
 * The SD card screen: card state and recording parameters, the results of set, unmount and
 * format, the voice prompt state, and the camera going offline.
 */
public interface TFCardSetView extends BaseView {
    void getTFCardParamsCallBack(SDRecordParamBean sdRecordParamBean);

    void getTFCardParamsExCallBack(SDRecordParamExBean sdRecordParamExBean);

    /**
     * Each boolean result below is true when the camera reported success.
     */
    void setRecordStateCallBack(boolean b);

    void setRecordExStateCallBack(boolean b);

    void setUninstallTfCardCallBack(boolean b);

    void formatSDStateCallBack(boolean b);

    void cameraOffLineCallBack(int type);

    /**
     * voice is the voice prompt state of the camera did.
     */
    void getVoiceEnable(String did, int voice);
}
