/*
 * Shows the details of a scanned code and lets a store user confirm or cancel writing it off.
 * actionStart packs the code string and a parcelable detail object into the intent, and onCreate
 * inflates the binding, then runs initView before initData, which reads those extras into the
 * lateinit code and codeVo that the click handlers use. Confirming opens a dialog whose button 1
 * starts writeOff, which builds a request map on the IO dispatcher and hands the backend result to
 * writeOffResult on the main thread. Cancel, toolbar back and back press each post a
 * VerificationEvent on RxBus.
 */
package com.example.appshell.storerelated.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.activity.sancode.ScanCodeActivity
import com.example.appshell.databinding.ActivityVerificationMessageBinding
import com.example.appshell.dialog.WriteOffCodeConfirmDialog
import com.example.appshell.ServiceLocator
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.storerelated.interfaces.OnItemClickListener
import com.example.appshell.storerelated.viewbinder.VerificationMessageBinder
import com.example.appshell.topics.base.ToolbarActivity
import com.example.appshell.topics.event.CreditPointsEvent
import com.example.appshell.topics.event.VerificationEvent
import com.example.appshell.topics.tool.AutoDisposableUtils
import com.example.appshell.topics.tool.ReactiveUser
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.utils.ToastUtil
import com.tbruyelle.rxpermissions.Permission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.functions.Action1

class VerificationMessageActivity : ToolbarActivity() {

    companion object {
        const val KEY_VERIFICATION_CODE = "key_verification_code"
        const val KEY_VERIFICATION_CODE_VO = "key_verification_code_vo"
        /**
         * The code goes in as a string extra and codeVo as a parcelable in a merged Bundle;
         * initData reads both by these keys with non-null assertions, so a null code makes
         * initData throw.
         */
        fun actionStart(context: Context, code:String?, codeVo:GetQRcodeDetailsResultVo?) {
            val intent = Intent(context, VerificationMessageActivity::class.java).apply {
                putExtra(KEY_VERIFICATION_CODE, code)
                putExtras(Bundle().apply {  putParcelable(KEY_VERIFICATION_CODE_VO, codeVo) })
            }
            context.startActivity(intent)
        }
    }
    /**
     * These lateinit fields are set in initView and initData, so reading them before onCreate
     * finishes throws.
     */
    lateinit var binding: ActivityVerificationMessageBinding
    lateinit var adapter: MultiTypeAdapter
    lateinit var codeVo:GetQRcodeDetailsResultVo
    lateinit var code:String

    /**
     * Holds the dialog most recently built by showCodeDialog.
     */
    private var confirmDialog:WriteOffCodeConfirmDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationMessageBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setLightModeEnable(true)
        // initView must run first because initData fills the adapter that initView creates.
        initView()
        initData()
    }

    override fun initView() {
        initRxPermission()
        setTitle("核销信息确认")

        adapter = MultiTypeAdapter()
        binding.rvVerMessage.adapter = adapter
        // Only GetQRcodeDetailsVo items are bound; initData supplies them.
        adapter.register(GetQRcodeDetailsVo::class.java, VerificationMessageBinder())

        binding.btnCodeOk.setOnClickListener {
            // An empty code does nothing; for the 积分抵现 type the bound order field must also be
            // non-empty before the dialog opens.
            if(code.isNotEmpty()) {
                if("积分抵现" == codeVo.type) {
                    if(binding.etCreditOrder.text.length > 0) {
                        showCodeDialog(code)
                    }else{
                        ToastUtil.showToast(this,"请输入或扫描绑定订单")
                    }
                } else {
                    showCodeDialog(code)
                }
            }
        }
        // Cancel behaves like the toolbar back button: it closes the screen and posts
        // VerificationEvent.
        binding.btnCodeNo.setOnClickListener{
            finish()
            RxBus.post(VerificationEvent())
        }

        binding.toolbar.btnBack.setOnClickListener {
            finish()
            RxBus.post(VerificationEvent())
        }

        binding.ivOrder.setOnClickListener {

            // The callback, registered under request code 1, has activityManager finish
            // ScanCodeActivity before starting a new one titled 扫条码.
            requestPermission(1, Action1<Permission> {
                activityManager.finishActivity(ScanCodeActivity::class.java)
                startActivity(ScanCodeActivity.newIntent(this, "扫条码"))
            })
        }
    }

    override fun initData() {
        val bundle = intent.extras
        if(!checkObject(bundle)) {
            codeVo = bundle?.getParcelable(KEY_VERIFICATION_CODE_VO)!!
        }
        code = intent.getStringExtra(KEY_VERIFICATION_CODE)!!
        binding.tvTitleType.text = codeVo.type
        if("积分抵现" == codeVo.type) {
            binding.clBindOrder.visibility = View.VISIBLE
        }
        // The subscription ends at ON_DESTROY; each CreditPointsEvent replaces the order field
        // with event.code.
        RxBus.flowable(CreditPointsEvent::class.java)
            .`as`(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
            .subscribe { event ->
                binding.etCreditOrder.setText("")
                binding.etCreditOrder.setText(event.code)
            }
        val dataList = ArrayList<GetQRcodeDetailsVo>()
        // Entries whose content is 客资虚拟兑换券 are not listed but reveal the bind-order section, so
        // three entries with one such give a two-item list; null info gives an empty list.
        codeVo.info?.forEach {
            if("客资虚拟兑换券" == it.content) {
                binding.clBindOrder.visibility = View.VISIBLE
            } else {
                dataList.add(it)
            }
        }
        adapter.items =  dataList
        adapter.notifyDataSetChanged()
    }

    private fun showCodeDialog(code:String) {
        confirmDialog =
            WriteOffCodeConfirmDialog.newInstance(if("积分抵现" == codeVo.type) "是否确认抵现？" else "确认核销此二维码？", OnItemClickListener { _, button -> if (button == 1) {
                writeOff(code)
                }
            })
        confirmDialog?.show(this.supportFragmentManager, "")
    }

    fun writeOff(code:String?) {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            // On an empty code the request is skipped, loading hides, the screen closes and
            // VerificationEvent is posted.
            if (code.isNullOrEmpty()){
                ToastUtil.showMessage(this@VerificationMessageActivity,"获取二维码信息失败，请重试")
                hideLoading()
                finish()
                RxBus.post(VerificationEvent())
            } else {
                val params = HashMap<String, Any>()
                params["VERIFY_CODE"] = code
                // TOKEN is added only when a user with a non-null token exists.
                ReactiveUser.getUser()?.token?.let { params["TOKEN"] = it }
                // VERIFY_CONTENT is sent whenever the order field has text, whatever the type.
                if(binding.etCreditOrder.text.toString().length > 0) {
                    params["VERIFY_CONTENT"] =  VerifyContent(binding.etCreditOrder.text.toString())
                }
                val result =
                    ServiceLocator.backendService
                        .storeWriteOffQRcode(params.wrapInternalMap())
                // Result handling switches back to the main dispatcher.
                withContext(Dispatchers.Main) {
                    result.writeOffResult()
                }
            }
        }
    }

    /**
     * Shows loading, then runs fetchQRcodeDetails on the IO dispatcher.
     */
    fun getQRcodeDetails(code:String?) {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            fetchQRcodeDetails(code)
        }
    }

    /**
     * Back press also posts VerificationEvent after the default handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        RxBus.post(VerificationEvent())
    }

}
