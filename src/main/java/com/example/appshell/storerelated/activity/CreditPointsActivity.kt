/*
 * Runs a points-for-cash write-off screen. actionStart puts a verification code and a details
 * object into the Intent, and initData reads them back into fixed fields. The user types or scans
 * a linked order; scans arrive as a CreditPointsEvent on RxBus, and the subscription lasts until
 * ON_DESTROY. Confirming opens a dialog, and its button 1 sends the code, order and user token to
 * the backend on the IO dispatcher, with the result handled on the main thread. Success, or an
 * empty code, finishes the screen and posts a VerificationEvent.
 */
package com.example.appshell.storerelated.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.example.appshell.ServiceLocator
import com.example.appshell.activity.WriteOffEntity
import com.example.appshell.activity.sancode.ScanCodeActivity
import com.example.appshell.databinding.ActivityCreditPointsBinding
import com.example.appshell.dialog.CreditPointsConfirmDialog
import com.example.appshell.entity.CreditPointsVo
import com.example.appshell.entity.entityData
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.storerelated.interfaces.OnItemClickListener
import com.example.appshell.topics.base.ToolbarActivity
import com.example.appshell.topics.event.CreditPointsEvent
import com.example.appshell.topics.event.VerificationEvent
import com.example.appshell.topics.tool.AutoDisposableUtils
import com.example.appshell.topics.tool.ReactiveUser
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.utils.ToastUtil
import com.tbruyelle.rxpermissions.Permission
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.functions.Action1

/**
 *@ClassName  CreditPointsActivity
 *@Description  积分抵现申请界面
 */
class CreditPointsActivity : ToolbarActivity() {

    lateinit var binding: ActivityCreditPointsBinding
    /**
     * Assigned in initData from the KEY_VERIFICATION_CODE extra; the confirm button reads it, so
     * initData has to run before any click can be handled.
     */
    lateinit var code: String//核销QRcode
    /**
     * Assigned only when checkObject returns false for the Intent extras; otherwise it is never
     * set.
     */
    lateinit var codeVo: GetQRcodeDetailsResultVo
    /**
     * Holds the most recent dialog; each confirm press creates a new one and overwrites this
     * reference.
     */
    private var confirmDialog: CreditPointsConfirmDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initData, because both reach views through
        // it.
        binding = ActivityCreditPointsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setLightModeEnable(true)
        initView()
        // Runs after initView, so the listeners are already in place when the fields are filled
        // and the event subscription starts.
        initData()
    }

    override fun initView() {
        title = "积分抵现申请"
        initRxPermission()
        binding.btnCreditOk.setOnClickListener {
            // Only emptiness is checked. If the order text is present but code is empty, nothing
            // happens and no message is shown.
            val editCode: String = binding.etCreditOrder.text.toString()
            //校验
            if (editCode.isEmpty()) {
                ToastUtil.showToast(this, "请输入或扫描绑定订单")
            } else {
                if (code.isNotEmpty()) {
                    showCodeDialog(code)
                }
            }
        }
        binding.ivOrder.setOnClickListener {
            // The scanner starts only inside the Action1 passed to requestPermission. The scanned
            // order comes back through CreditPointsEvent, not as an activity result.
            requestPermission(1, Action1<Permission> {
                startActivity(ScanCodeActivity.newIntent(this, "扫条码"))
            })
        }
        // Finishing and then posting VerificationEvent lets subscribers elsewhere react to the
        // user leaving this screen.
        binding.toolbar.btnBack.setOnClickListener {
            finish()
            RxBus.post(VerificationEvent())
        }

    }

    override fun initData() {
        val extras: Bundle? = intent.extras
        if (!checkObject(extras)) {
            codeVo =
                extras?.getParcelable<GetQRcodeDetailsResultVo>(KEY_VERIFICATION_CODE_VO)!!
            val creditPointsVo = CreditPointsVo()
            // Each info entry is routed by its title to one CreditPointsVo field. Titles that
            // match no branch are skipped, and a repeated title keeps its last content. A null
            // info list leaves every field unset.
            codeVo.info?.forEach { info ->
                run {
                    when (info.title) {
                        "会员编号" -> {
                            creditPointsVo.code = info.content
                        }
                        "剩余积分" -> {
                            creditPointsVo.remPoints = info.content
                        }
                        "当前门店" -> {
                            creditPointsVo.storeShop = info.content
                        }
                        "抵现积分" -> {
                            creditPointsVo.points = info.content
                        }
                        "抵现类型" -> {
                            creditPointsVo.type = info.content
                        }
                        "抵现金额" -> {
                            creditPointsVo.money = info.content
                        }
                        "确认管家" -> {
                            creditPointsVo.storeName = info.content
                        }
                    }
                }
            }
            // Each field goes through checkStr before display; remPoints is filled above but not
            // bound to a view.
            binding.tvCreditType.text = checkStr(creditPointsVo.type)
            binding.tvCreditNumber.text = checkStr(creditPointsVo.code)
            binding.tvCreditPoints.text = checkStr(creditPointsVo.points)
            binding.tvCreditMoney.text = checkStr(creditPointsVo.money)
            binding.tvCreditStore.text = checkStr(creditPointsVo.storeShop)
            binding.tvCreditButler.text = checkStr(creditPointsVo.storeName)

        }

        //跳转本界面时传递过来的code值（核销code）
        code = intent.getStringExtra(KEY_VERIFICATION_CODE) as String

        //积分抵现订单订阅（获取订单号）
        RxBus.flowable(CreditPointsEvent::class.java)
            .`as`(
                AutoDisposableUtils.bindLifecycle(
                    this, Lifecycle.Event.ON_DESTROY
                )
            ) //事件绑定该lifecycle
            .subscribe(Consumer<CreditPointsEvent> {
                //清空输入框
                binding.etCreditOrder.setText("")
                //获取绑定关联订单
                binding.etCreditOrder.setText(it.code)
            })

    }

    /**
     * The listener reacts only when button equals 1; any other button value leaves the screen as
     * it is. The dialog is shown with an empty tag.
     */
    private fun showCodeDialog(verifyCode: String) {
        confirmDialog = CreditPointsConfirmDialog.newInstance(verifyCode, OnItemClickListener { _, button ->
            if (button == 1) {
                writeOff(verifyCode)
            }
        })
        confirmDialog?.show(supportFragmentManager, "")
    }

    /* 核销
        @ApiParam VERIFY_CODE  核销code
        @ApiParam VERIFY_CONTENT  绑定订单
        @ApiParam TOKEN  token
    */
    fun writeOff(verifyCode: String?) {
        // Loading is shown before the coroutine starts, and every branch below calls hideLoading.
        showLoading()
        // lifecycleScope cancels this coroutine if the activity is destroyed before the request
        // returns.
        lifecycleScope.launch(Dispatchers.IO) {
            // An empty or null code takes the same exit as a success (finish plus
            // VerificationEvent), so the caller's screen is told to refresh either way.
            if (verifyCode.isNullOrEmpty()) {
                //提示一下重试
                ToastUtil.showMessage(this@CreditPointsActivity, "获取二维码信息失败，请重试")
                hideLoading()
                finish()
                RxBus.post(VerificationEvent())
                return@launch
            }
            val body = HashMap<String, Any>()
            body["VERIFY_CODE"] = verifyCode
            // The order text is read when the request is built, not when the dialog opened, so
            // edits made while the dialog is up are included.
            body["VERIFY_CONTENT"] = VerifyContent(binding.etCreditOrder.text.toString())
            val user = ReactiveUser.getUser()
            // TOKEN is added only when both the user and its token are non-null; otherwise the
            // request goes out without it.
            user?.token?.let {
                body["TOKEN"] = it
            }
            val writeOffResponse = ServiceLocator.backendService.storeWriteOffQRcode(wrapInternalMap(body))

            // The Toast, loading and navigation calls below run on the main thread.
            withContext(Dispatchers.Main) {
                when (writeOffResponse) {
                    is Result.Success -> {
                        val result =
                            writeOffResponse.data.entityData<WriteOffEntity>()
                        // Success needs both a Result.Success and a parsed WriteOffEntity whose
                        // status is true. For example, a Success whose data parses to null shows
                        // the error toast and keeps the screen open.
                        if (result != null && result.status) {
                            Toast.makeText(this@CreditPointsActivity, "核销成功", Toast.LENGTH_SHORT)
                                .show()
                            hideLoading()
                            finish()
                            RxBus.post(VerificationEvent())
                        } else {
                            Toast.makeText(this@CreditPointsActivity, "出错了", Toast.LENGTH_SHORT)
                                .show()
                            hideLoading()
                        }
                    }
                    is Result.Error -> {
                        // On Result.Error the exception message is shown, and the user stays on
                        // the screen to retry.
                        Toast.makeText(
                            this@CreditPointsActivity,
                            writeOffResponse.exception.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        hideLoading()
                    }
                }
            }
        }
    }


    /**
     * Only delegates to the superclass, so a system back press finishes without posting the
     * VerificationEvent that the toolbar back button sends.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }


    companion object {
        const val KEY_VERIFICATION_CODE_VO = "key_verification_code_vo"
        const val KEY_VERIFICATION_CODE = "key_verification_code"

        /**
         * The code goes in under KEY_VERIFICATION_CODE and the details in a Bundle under
         * KEY_VERIFICATION_CODE_VO; these are the keys initData reads.
         */
        fun actionStart(context: Context, code: String?, codeVo: GetQRcodeDetailsResultVo?) {
            context.startActivity(Intent(context, CreditPointsActivity::class.java).apply {
                putExtra(KEY_VERIFICATION_CODE, code)
                val bundle = Bundle()
                bundle.putParcelable(KEY_VERIFICATION_CODE_VO, codeVo)
                putExtras(bundle)
            })
        }
    }
}
