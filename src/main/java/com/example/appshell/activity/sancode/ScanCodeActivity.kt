/*
 * Scans barcodes or QR codes, either live from the camera preview or from an album image, and
 * routes each decoded text by the mode set in the launching Intent. Frames go to a
 * MultiFormatAnalyzer. Each hit turns analysis off and reaches showCodeDialog, which either posts
 * a CreditPointsEvent and closes, or starts a QR detail lookup on the IO dispatcher. Analysis
 * resumes only when a VerificationEvent arrives on RxBus, so one code is handled at a time.
 */
package com.example.appshell.activity.sancode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.databinding.ActivitySanCodeBinding
import com.example.appshell.dialog.WriteOffCodeConfirmDialog
import com.example.appshell.topics.event.CreditPointsEvent
import com.example.appshell.topics.event.VerificationEvent
import com.example.appshell.topics.tool.AutoDisposableUtils
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.utils.ToastUtil
import com.example.appshell.utils.UriUtils
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CameraScan
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.DefaultCameraScan
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.util.CodeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanCodeActivity : BaseActivity(), CameraScan.OnScanResultCallback {
    private lateinit var mCameraScan: DefaultCameraScan
    private var confirmDialog: WriteOffCodeConfirmDialog? = null
    lateinit var codeType: String

    lateinit var binding: ActivitySanCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySanCodeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setStatusBar()
        initView()
        initData()
    }

    override fun setStatusBar() {
        ImmersionBar.with(mActivity)
            .navigationBarColor(android.R.color.transparent)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initView() {
        super.initView()
        // 初始化CameraScan
        val decodeConfig = DecodeConfig()
        // The hints accept every format, but full-area scanning is off, so only a centred
        // rectangle at 0.8 of the preview is decoded.
        decodeConfig.setHints(DecodeFormatManager.ALL_HINTS)//设置识别所有类型的码
            .setFullAreaScan(false) //设置是否全区域识别
            .setAreaRectRatio(0.8f) //设置识别区域比例，设置的比例最终会在预览区域裁剪基于此比例的一个矩形进行扫码识别
            .setAreaRectVerticalOffset(
                0
            ) //设置识别区域垂直方向偏移量，为0表示居中，可以为负数
            .setAreaRectHorizontalOffset(0) //设置识别区域水平方向偏移量，为0表示居中，可以为负数

        mCameraScan =
            DefaultCameraScan(this, binding.previewView)
        // The activity itself receives decoded codes through onScanResultCallback, and both the
        // callback and the analyzer are attached before startCamera.
        mCameraScan.setOnScanResultCallback(this).setAnalyzer(MultiFormatAnalyzer(decodeConfig))
            .startCamera()
        binding.ivBack.setOnClickListener{finish()} //返回键
        binding.ivScanAlbum.setOnClickListener { openAlbum() } //启动相册扫码

        // This subscription re-enables analysis after a code has been handled, and it is disposed
        // at ON_DESTROY.
        RxBus.flowable(VerificationEvent::class.java)
            .`as`(
                AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY)
            )
            .subscribe {
                //  重置，继续识别
                mCameraScan.setAnalyzeImage(true)
            }
    }

    override fun initData() {
        super.initData()
        // The extra is required, because the cast to String throws when it is missing. Passing
        // "扫条码" also hides ivScan.
        codeType = intent.getStringExtra(KEY_CODE_ACTIVITY_NAME) as String
        if ("扫条码" == codeType) {
            binding.ivScan.visibility = View.GONE
        }
        initRxPermission()
    }

    /**
     * Turning analysis off first stops the same code from being decoded again on later frames
     * while this one is processed.
     */
    override fun onScanResultCallback(result: Result?): Boolean {
        mCameraScan.setAnalyzeImage(false)
        showCodeDialog(result?.text)
        return true
    }

    override fun onScanResultFailure() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        // Only request code 2 with a non-null Intent is handled, and cancelled or failed picks
        // were already dropped above.
        if (requestCode == 2) {
            data?.let {
                parsePhoto(it)
            }
        }
    }

    /**
     * 处理扫码结果
     */
    private fun showCodeDialog(codeStr: String?) {
        // For example, when launched with "扫条码", a scanned text becomes a CreditPointsEvent and
        // the activity finishes. With any other name it goes to getQRcodeDetails, and a null text
        // is passed on unchanged.
        if ("扫条码" == codeType) {
            RxBus.post(CreditPointsEvent(codeStr))
            finish()
        } else {
            getQRcodeDetails(codeStr)
        }
    }

    override fun onDestroy() {
        // The camera is freed before the base class tears down the activity.
        mCameraScan.release() //释放掉
        super.onDestroy()
    }

    /**
     * 解析图片
     */
    private fun parsePhoto(data: Intent) {
        // The picked image's URI is turned into a file path and decoded. A null or empty result
        // shows a retry toast and nothing else happens.
        val result = CodeUtils.parseCode(UriUtils.getPathFromUri(mContext, data.data))
        if (result.isNullOrEmpty()) {
            ToastUtil.showMessage(this, "识别二维码或条形码失败，请重试")
        } else {
            showCodeDialog(result)
        }
    }

    private fun initPermission2() {
    }

    //核销二维码
    fun writeOff(code: String?) {
        showLoading()
        // Runs in lifecycleScope on the IO dispatcher, so it is cancelled when the activity is
        // destroyed. The loading indicator is shown first.
        lifecycleScope.launch(Dispatchers.IO) {
            WriteOffCoroutine(this@ScanCodeActivity, code)
        }
    }

    //解析二维码
    fun getQRcodeDetails(code: String?) {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            QRcodeDetailsCoroutine(this@ScanCodeActivity, code)
        }
    }

    companion object {
        const val KEY_CODE_ACTIVITY_NAME = "code_activity_name"
        fun newIntent(context: Context, name: String): Intent {
            val intent = Intent(context, ScanCodeActivity::class.java)
            intent.putExtra(KEY_CODE_ACTIVITY_NAME, name)
            return intent
        }
    }
}
