/*
 * Turns a successful sign-up response into feedback. With STATUS 1 it shows a centred toast whose
 * text depends on whether MINI_PAGEPATH is set and posts SignUpToStoreEvent. When checkObject on
 * the activity id is false, it also opens the status screen and closes the form. Any other status
 * shows the server message.
 */
package com.example.appshell.storerelated.activity

import android.view.Gravity
import android.widget.Toast
import com.example.appshell.entity.CommonResponse
import com.example.appshell.entity.entityData
import com.example.appshell.net.api.Result
import com.example.appshell.storerelated.event.SignUpToStoreEvent
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.ttpapi.analysis.ZhugePointManage
import com.example.appshell.utils.QMUtil
import com.example.appshell.utils.ToastUtil

/***
 * @Description 处理接口返回的报名结果
 *
 */
internal suspend fun StoreSignUpActivity.handleSignUpResult(
    activity: StoreSignUpActivity,
    result: Result<CommonResponse<ActivitySignUpVO>>
) {
    // signUpRequest calls this only with Success, so the cast holds; a null entity falls through
    // to the else branch.
    val data = entityData((result as Result.Success).data)
    if (data?.STATUS == 1) {//成功
        if (data.MINI_PAGEPATH.isNullOrEmpty()) {
            val toast = Toast.makeText(
                activity, "我们的管家会联系您\n" + "但您的隐私我们会为您保密", Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } else {
            val toast = Toast.makeText(activity, "恭喜您报名成功！", Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        RxBus.post(SignUpToStoreEvent(data))
        // The status screen receives MINI_PAGEPATH after it passes through checkStr.
        if (!checkObject(storeActivityVo?.PKID)) {
            ZhugePointManage.getInstance(this)
                .activityHaveToSignUp(storeActivityVo?.PKID.toString())
            storeActivityVo?.PKID?.let {
                StoreSignUpStatusActivity.actionStart(
                    this,
                    it,
                    QMUtil.checkStr(data.MINI_PAGEPATH)
                )
            }
            finish()
        }
    } else {
        ToastUtil.showMessage(activity, data?.MESSAGE)
    }
    // Runs on every path, including after finish.
    hideLoading()
}
