/*
 * Runs the form for signing up to a store activity. It reads the activity, store id and store name
 * from the launching intent, fills in the user's name, and gets the store and arrival time from
 * dialogs whose choices come back as RxBus events. Submitting checks that a time and a name are
 * set, then builds a request map and sends it on the IO dispatcher. signUpRequest collects the
 * result on the main thread, passing success to handleSignUpResult and showing the error
 * otherwise. The store id and time fields are the state that the events write and the request
 * reads.
 */
package com.example.appshell.storerelated.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.example.appshell.databinding.ActivityStoreSignUpBinding
import com.example.appshell.eventbusentity.StoreActivityEB
import com.example.appshell.net.api.InternalMap
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.event.StoreSignUpEvent
import com.example.appshell.storerelated.widget.StoreActivityJoinListDialog
import com.example.appshell.storerelated.widget.StoreSignUpTimeDialog
import com.example.appshell.topics.base.ToolbarActivity
import com.example.appshell.topics.tool.AutoDisposableUtils
import com.example.appshell.topics.tool.ReactiveUser
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.ttpapi.analysis.ZhugePointManage
import com.example.appshell.utils.DateUtils
import com.example.appshell.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt generates Hilt_StoreSignUpActivity as a subclass of ToolbarActivity, so this class gets
 * injection and the toolbar base together.
 */
@AndroidEntryPoint(ToolbarActivity::class)
class StoreSignUpActivity : Hilt_StoreSignUpActivity() {
    /**
     * Internal so that handleSignUpResult, in another file, can read the activity id.
     */
    internal var storeActivityVo: StoreActivityListVo? = null
    private var selectStoreName: String? = null
    private var timeLeft: String? = null
    private var timeRight: String? = null
    /**
     * -1 until a time is picked through StoreSignUpEvent; sent as DATECONFIGPKID and handed back
     * to the time dialog.
     */
    private var timeId = -1

    lateinit var binding: ActivityStoreSignUpBinding
    /**
     * Starts as the store id from the intent and is replaced when a store is picked; sent as
     * STORE_CODE.
     */
    private  var selectStoreId: String? = null

    companion object {
        private const val KEY_STORE_ACTIVITY_DETAILS = "key_store_activity_details"
        private const val KEY_STORE_ID = "KEY_STORE_ID"
        private const val KEY_STORE_NAME = "key_store_name"
        /**
         * The extra keys used here must match the ones initView reads.
         */
        fun actionStart(
            context: Context,
            vo: StoreActivityListVo,
            storeId: String,
            storeName: String
        ) {
            val intent = Intent(context, StoreSignUpActivity::class.java)
            intent.putExtra(KEY_STORE_ACTIVITY_DETAILS, vo)
            intent.putExtra(KEY_STORE_ID, storeId)
            intent.putExtra(KEY_STORE_NAME, storeName)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreSignUpBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setLightModeEnable(true)
        setTitle("填写报名信息")
        // Must run after binding is inflated, because initView writes to the views.
        initView()
    }

    override fun initView() {
        super.initView()
        ZhugePointManage.getInstance(this).signUpActivity("填写报名信息")
        // Null if the extra is missing; every later use of storeActivityVo is null-safe.
        storeActivityVo = intent.getParcelableExtra(KEY_STORE_ACTIVITY_DETAILS)
        selectStoreId = intent.getStringExtra(KEY_STORE_ID)
        selectStoreName = intent.getStringExtra(KEY_STORE_NAME)

        val user = ReactiveUser.getUser()
        // The real name is preferred over the nickname; if both are empty the field stays blank.
        if (!user?.name.isNullOrEmpty()) {
            binding.etUserName.setText(checkStr(user?.name))
        } else if (!user?.nickname.isNullOrEmpty()) {
            binding.etUserName.setText(checkStr(user?.nickname))
        }

        binding.tvStoreAddress.text = storeActivityVo?.TITLE
        binding.tvStoreAddressTime.text = String.format(
            "活动时间：%s 至 %s",
            DateUtils.formatDateString2String(storeActivityVo?.BDATE, DateUtils.DATE_FORMAT),
            DateUtils.formatDateString2String(storeActivityVo?.EDATE, DateUtils.DATE_FORMAT)
        )

        // An empty name keeps the layout's own text in place.
        if (!selectStoreName.isNullOrEmpty()) {
            binding.tvStoreName.text = selectStoreName
        }

        binding.llStore.setOnClickListener {
            // The store list dialog opens only when activity details were passed, keyed by PKID as
            // a Long.
            storeActivityVo?.let { vo ->
                StoreActivityJoinListDialog.newInstance(vo.PKID.toLong())
                    .show(
                        supportFragmentManager,
                        StoreActivityJoinListDialog::class.java.canonicalName
                    )
            }
        }

        // Observed on the main thread because the handler writes to a view; the subscription is
        // disposed at ON_DESTROY.
        RxBus.flowable(StoreActivityEB::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDisposableUtils.bindLifecycle(
                    this, Lifecycle.Event.ON_DESTROY
                )
            )
            .subscribe { message ->
                if (message.active == 111) { //选择门店
                    selectStoreId = message.extra
                    selectStoreName = message.extraName
                    binding.tvStoreName.text = selectStoreName
                }
            }

        // With no observeOn, the handler runs on the posting thread, so events must be posted from
        // the main thread, since it sets a view's text.
        RxBus.flowable(StoreSignUpEvent::class.java)
            .`as`(
                AutoDisposableUtils.bindLifecycle(
                    this, Lifecycle.Event.ON_DESTROY
                )
            )
            .subscribe {
                timeId = it.id
                timeLeft = it.time
                timeRight = it.timeinterval
                // The day and the interval are joined by one space, for example "A" and "B" give
                // "A B".
                binding.tvStoreTime.text = String.format("%s %s", timeLeft, timeRight)
            }

        binding.llTime.setOnClickListener {
            // The current choice is passed in, which is -1 and nulls before any time has been
            // picked.
            StoreSignUpTimeDialog.newInstance(
                storeActivityVo,
                timeId,
                timeLeft,
                timeRight
            ).show(
                supportFragmentManager,
                StoreSignUpTimeDialog::class.java.canonicalName
            )
        }

        binding.btnSignUp.setOnClickListener {
            // The time is checked before the name, so when both are missing only the time message
            // shows.
            if (timeLeft.isNullOrEmpty() || timeRight.isNullOrEmpty()) {
                ToastUtil.showMessage(this@StoreSignUpActivity, "请选择到店时间")
                return@setOnClickListener
            }
            val name = binding.etUserName.text.toString()
            // A name made only of spaces is rejected; the trimmed name is what gets sent.
            if (name.trim().isEmpty()) {
                ToastUtil.showMessage(this, "请输入姓名")
                return@setOnClickListener
            }
            // A null PKID is reported as the string "null".
            ZhugePointManage.getInstance(this).activitySignUp(storeActivityVo?.PKID.toString())
            submitSignUp()
        }
    }

    /**
     * Reads the field state at the moment of the tap and runs the request in lifecycleScope, so it
     * is cancelled when the activity is destroyed.
     */
    private fun submitSignUp() {
        // The loading dialog is hidden in handleSignUpResult, or in signUpRequest when the call
        // fails.
        showLoading("提交信息中")
        // Null values such as a missing store id or token go into the map as they are.
        val map: InternalMap = wrapInternalMap(
            mapOf(
                "ACTIVITY_ID" to storeActivityVo?.PKID,
                "ACTION" to 0, //报名
                "STORE_CODE" to selectStoreId,
                "TRUE_NAME" to binding.etUserName.text.toString().trim(),
                "ARRIVAL_DATE" to timeLeft,
                "DATECONFIGPKID" to timeId,
                "TOKEN" to ReactiveUser.getUser()?.token
            )
        )
        // The network flow is collected off the main thread; UI work switches back to the main
        // thread inside signUpRequest.
        lifecycleScope.launch(Dispatchers.IO) {
            signUpRequest(this@StoreSignUpActivity, map)
        }
    }
}

/**
 * 报名
 */
suspend fun StoreSignUpActivity.signUpRequest(activity: StoreSignUpActivity, map: InternalMap) {
    // Every emitted result is handled; results that are neither Success nor Error are ignored.
    mallApi.signUp(map).collect { result ->
        if (result is Result.Success) {
            // the result touches the UI, so it is handled on the main thread
            withContext(Dispatchers.Main) {
                handleSignUpResult(activity, result)
            }
        } else if (result is Result.Error) {
            withContext(Dispatchers.Main) {
                // The loading dialog is hidden after the error so the form can be submitted again.
                ToastUtil.showMessage(activity, result.exception.message)
                hideLoading()
            }
        }
    }
}
