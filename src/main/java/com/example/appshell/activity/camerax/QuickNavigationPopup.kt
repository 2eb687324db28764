/*
 * Shows a frameless quick-navigation dialog over a blurred, darkened capture of the activity
 * behind it. All buttons share one click listener; for a logged-in user it tracks an event and
 * opens the cart, mailbox, customer service or the caller's scan handler, then the popup
 * dismisses. The activity-scoped view model supplies red-dot counts for the cart and message
 * badges, a loading state, and a list of QR codes. That list drives both a RecyclerView and a
 * ViewPager2, kept in step by a single-selection SelectionTracker. The blurred background is built
 * only after the root container has a laid-out height, because that height sets how much of the
 * activity is captured.
 */
package com.example.appshell.activity.camerax

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.appshell.R
import com.example.appshell.activity.AccountMailBoxActivity
import com.example.appshell.activity.product.ShoppingCartActivity
import com.example.appshell.common.ViewUtils
import com.example.appshell.databinding.FragmentQuickNavigationPopupBinding
import com.example.appshell.dialog.PermissionsServiceDialog
import com.example.appshell.topics.tool.CheckLoginUtils
import com.example.appshell.topics.tool.ReactiveUser
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.ttpapi.analysis.ZhugePointManage
import com.example.appshell.utils.CustomerServiceUtils
import com.example.appshell.utils.IntentUtils
import com.example.appshell.utils.PermissionUtils
import com.example.appshell.eventbusentity.OpenServiceEvent
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.functions.Consumer

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.coroutines.flow.collectLatest

/**
 * Hilt generates Hilt_QuickNavigationPopup on top of DialogFragment, so this class gets injection
 * while behaving as a DialogFragment.
 */
@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class QuickNavigationPopup : Hilt_QuickNavigationPopup() {
    /**
     * Set in onCreateView and nulled in onDestroyView; the binding getter throws outside that
     * window, so late callbacks such as the Glide target read this field instead.
     */
    private var _binding: FragmentQuickNavigationPopupBinding? = null
    /**
     * Scoped to the activity, so the same view model instance outlives a dismissed popup and is
     * shared by any later one.
     */
    val viewModel : QuickBoxViewModel by viewModels({requireActivity()})

    /**
     * Must be set through setListener before the scan button is tapped; reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnClickListener: View.OnClickListener

    /**
     * Both badges stay null until updateBadge gets its first non-null red dot, and are reset to
     * null when the data goes away.
     */
    var badgeCart: BadgeDrawable? = null // 购物车Badge
    var badgeMessage: BadgeDrawable? = null // 站内信Badge

    private val clickListener = object : View.OnClickListener{
        override fun onClick(view: View?) {
            // Close dismisses at once and skips the login check.
            if (view?.id == R.id.btn_close) {
                dismissAllowingStateLoss()
                return
            }
            // The actions below run only when notLogin returns false; in every case the popup
            // still reaches the dismissal at the end.
            if (!CheckLoginUtils.notLogin(requireContext())) {
                when(view?.id){
                    R.id.btn_cart -> /*购物车*/ {
                        ZhugePointManage.getInstance(requireContext())
                            .commonTrack(requireContext(), "功能直达_购物", hashMapOf())
                        ZhugePointManage.getInstance(requireContext())
                            .onClickShoppingCartInHome(requireActivity())
                        startActivity(Intent(requireContext(), ShoppingCartActivity::class.java))
                    }
                    R.id.btn_message -> /*站内信*/ {
                        ZhugePointManage.getInstance(requireContext())
                            .commonTrack(requireContext(), "功能直达_消息", hashMapOf())
                        startActivity(Intent(requireContext(), AccountMailBoxActivity::class.java))
                    }
                    R.id.btn_san_code -> /*扫码*/ {
                        // The scan button is handed to the caller's listener unchanged, so that
                        // listener can check the view id itself.
                        mOnClickListener.onClick(view)
                    }
                    R.id.btn_service -> /*客服*/ {
                        // Without RECORD_AUDIO the permission dialog is shown first, and on
                        // success service is opened indirectly through an OpenServiceEvent on
                        // RxBus. The success callback reads view?.context because the popup is
                        // dismissed right away below, and requireContext would throw once the
                        // fragment is detached.
                        if (!PermissionUtils.checkPermissionsGroup(requireContext(), arrayOf(Manifest.permission.RECORD_AUDIO))) {
                            PermissionsServiceDialog
                                .show(requireActivity().supportFragmentManager)
                                .doOnSuccess(object : Consumer<String> {
                                    override fun accept(s: String?) {
                                        ZhugePointManage.getInstance(view?.context)
                                            .commonTrack(view?.context, "功能直达_客服", hashMapOf())
                                        RxBus.post(OpenServiceEvent())
                                    }
                                })
                                .doOnError(object : Consumer<Throwable> {
                                    // 拒绝即离开，可以处理拒绝时需要做的事情
                                    override fun accept(throwable: Throwable?) {

                                    }
                                })
                                // doOnError has handled a refusal, so it ends here and goes no
                                // further as an undelivered error.
                                .subscribe({}, {})
                        }
                        else {
                            ZhugePointManage.getInstance(requireContext())
                                .commonTrack(requireContext(), "功能直达_客服", hashMapOf())
                            // Permission is already granted, so service opens directly.
                            CustomerServiceUtils.open(requireActivity())
                        }
                    }
                }
            }
            // dismissAllowingStateLoss does not throw if the activity has already saved its state,
            // for example when a new activity was just started.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so the call can be chained onto newInstance().
     */
    fun setListener(listener: View.OnClickListener) : QuickNavigationPopup {
        this.mOnClickListener = listener
        return this
    }

    private fun showPermissionDialog(permissionName: String) {
        val appName: String = resources.getString(R.string.app_name)
        val permissionStringFormat = "在设置-应用-%s-权限中开启%s权限，以正常使用%s功能"
        // The app name fills the first and third %s and the permission name fills the second.
        val permissionString = java.lang.String.format(permissionStringFormat, appName, permissionName, appName)
        val builder = AlertDialog.Builder(requireContext(), R.style.Theme_Dialog_BuyJiFen)
        builder
            .setMessage(permissionString)
            .setCancelable(true)
            .setNegativeButton("取消"){_, _ ->
                dismiss()
            }
            .setPositiveButton("确定") { _, _ ->
                dismiss()
                IntentUtils.openApplicationSetting(requireContext())
            }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is built, which happens after onCreate. fetch
        // runs here, so data loads once per fragment instance rather than on each view recreation.
        setStyle(STYLE_NO_FRAME, R.style.QuickNavigationPopup)
        super.onCreate(savedInstanceState)
        viewModel.fetch()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentQuickNavigationPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    internal val binding : FragmentQuickNavigationPopupBinding
        get() = _binding!!

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ZhugePointManage.getInstance(requireContext())
            .commonTrack(requireContext(), "功能直达_点击", hashMapOf())
        binding.btnCart.setOnClickListener(clickListener)
        binding.btnMessage.setOnClickListener(clickListener)
        binding.btnService.setOnClickListener(clickListener)
        binding.btnClose.setOnClickListener(clickListener)
        binding.btnSanCode.setOnClickListener(clickListener)

        val rootContainer = binding.rootContainer
        // A height is only valid once layout has finished with nothing pending; otherwise the
        // capture waits for the first layout pass.
        if (ViewCompat.isLaidOut(rootContainer) && !rootContainer.isLayoutRequested) {
            copyBitmapFromActivity(rootContainer.height).into(blurBackgroundTarget)
        } else {
            rootContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself so the capture and blur happen only once.
                    v.removeOnLayoutChangeListener(this)
                    // Posted: a popup the system restores lays out before the activity does, and
                    // the activity can only be captured once it has been laid out.
                    v.post { copyBitmapFromActivity(v.height).into(blurBackgroundTarget) }
                }
            })
        }

        // Taps on the root outside the buttons dismiss the popup; the buttons consume their own
        // clicks.
        binding.root.setOnClickListener { dismissAllowingStateLoss() }

        // 初始化 Badge for Cart and Message Center.
        // 手动创建的时候需要加入 Badge 风格，详见 themes
        val themeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_MaterialComponents_Bridge)
        // BadgeDrawable.create needs a MaterialComponents theme, so the bridge theme is used with
        // the badge style forced on top.
        themeWrapper.theme.applyStyle(R.style.AppTheme_BadgeTheme, true)
        // Collection pauses while the fragment is below STARTED and resumes when it returns.
        lifecycleScope.launchWhenStarted {
            /**
             * 请求数据
             */
            viewModel.getRedDotFlow(themeWrapper).collectLatest { redDot ->
                updateBadge(themeWrapper, redDot)
            }
        }

        val adapter = QrCodeAdapter()
        // 数据的关键字
        val keyProvider = object : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {
            override fun getKey(position: Int): String? {
                return adapter.currentList[position].NAME
            }
            override fun getPosition(key: String): Int {
                return adapter.currentList.indexOfFirst {
                    it.NAME == key
                }
            }
        }
        val detailsLookup = object : ItemDetailsLookup<String>() {
            override
            fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
                // Only QrCodeViewHolder items report details; touches on empty space or other
                // holders return null and are ignored by the tracker.
                val view = binding.recyclerview.findChildViewUnder(e.x, e.y)
                if (view != null) {
                    val viewHolder = binding.recyclerview.getChildViewHolder(view)
                    if (viewHolder is QrCodeAdapter.QrCodeViewHolder) {
                        return viewHolder.detail()
                    }
                }
                return null
            }
        }

        // Returns true, consuming the event, when no item lies under the touch; touches over items
        // reach the RecyclerView and the tracker.
        binding.recyclerview.setOnTouchListener { _, event ->
            binding.recyclerview.findChildViewUnder(event.x, event.y) == null
        }
        binding.recyclerview.adapter = adapter
        // One adapter feeds both views: the list through itself and the pager through its
        // pageAdapter, so both show the same currentList.
        binding.viewPager.adapter = adapter.pageAdapter

        // String storage lets the tracker save and restore the selected NAME keys across state
        // saves.
        val tracker = SelectionTracker.Builder<String>("selection", binding.recyclerview, keyProvider, detailsLookup, StorageStrategy.createStringStorage())
            .withSelectionPredicate(object : SelectionTracker.SelectionPredicate<String>() {
                override fun canSetStateForKey(key: String, nextState: Boolean) = key != null;

                // Rejects touches that resolve to no adapter position. Together with
                // canSelectMultiple returning false, at most one item is ever selected.
                override fun canSetStateAtPosition(position: Int, nextState: Boolean) = position != RecyclerView.NO_POSITION;

                override fun canSelectMultiple() = false;
            }).build();

        adapter.setTracker(tracker)

        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                // List to pager: the selected NAME is mapped back to its index and the pager jumps
                // there without animating.
                val key = tracker.selection.firstOrNull()
                key?.let {
                    val position = adapter.currentList.indexOfFirst { it.NAME == key }
                    binding.viewPager.setCurrentItem(position, false)
                }
            }
        })

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Pager to list: onPageScrolled reports the page at the left edge while scrolling
                // and the settled page afterwards. Selecting it calls the observer above, which
                // moves the pager to the page it is already on. The isSelected check skips repeat
                // selections on every scroll frame. The empty-list guard avoids indexing into an
                // empty list.
                val key = adapter.currentList.takeIf { list ->
                    list.isNotEmpty()
                }?.let {
                    adapter.currentList[position]
                }?.NAME
                if (key != null) {
                    if (!tracker.isSelected(key)) {
                        tracker.select(key)
                    }
                }
            }
        })

        lifecycleScope.launchWhenStarted {
            viewModel.socketQRCodeFlow.collectLatest {  // 收集扫码数据
                // Housekeepers, and null emissions, get an empty list: takeIf yields null, and
                // orEmpty turns it into an empty list.
                adapter.submitList(it?.takeIf {
                    !ReactiveUser.isHousekeeper()
                }.orEmpty()) { // 盘下，选中一个
                    // Runs after the diff is committed. Resetting to page 0 makes onPageScrolled
                    // select the first item.
                    binding.viewPager.currentItem = 0
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.loadingState.collectLatest {
                // The lottie view and the shimmer both follow isLoading, so they start and stop
                // together.
                binding.lottieLoading.isVisible = it.isLoading
                if (it.isLoading) {
                   binding.shimmerRoot.startShimmer()
                } else {
                   binding.shimmerRoot.stopShimmer()
                }
            }
        }

        // 判断是否是管家
        ReactiveUser.getUser()?.let {
            // The scan entry is shown only to a housekeeper. INVISIBLE, not GONE, keeps its space
            // in the layout when there is no user or the user is not a housekeeper.
            if (it.isHousekeeper) {
                binding.flScanCode.visibility = View.VISIBLE
            } else {
                binding.flScanCode.visibility = View.INVISIBLE
            }
        } ?: run {
            binding.flScanCode.visibility = View.INVISIBLE
        }
    }

    /**
     * Worked example: with inboxNum 3 and cartProductNum 0, the message badge shows 3 and the cart
     * badge is hidden. A null redDot detaches both badges and nulls them, so the next non-null
     * value creates and attaches fresh ones.
     */
    internal fun updateBadge(themeWrapper: Context, redDot: HomeRedDotEntity?) {
        if (redDot != null) { // 请求到了数据
            if (badgeCart == null) {  // 当前未创建则先行创建
                badgeCart = BadgeDrawable.create(themeWrapper)
                // 需要延迟挂载
                OneShotPreDrawListener.add(binding.iconCart) {
                    BadgeUtils.attachBadgeDrawable(badgeCart!!, binding.iconCart)
                }
            }
            if (badgeMessage == null) {
                badgeMessage = BadgeDrawable.create(themeWrapper)
                // 需要延迟挂载
                OneShotPreDrawListener.add(binding.messageIcon) {
                    BadgeUtils.attachBadgeDrawable(badgeMessage!!, binding.messageIcon)
                }
            }
            /**
             * 更新消息中心的消息数目
             */
            if (redDot.inboxNum > 0) { // 表示有消息
                badgeMessage?.number = redDot.inboxNum
                badgeMessage?.isVisible = true
            } else {
                badgeMessage?.isVisible = false
            }

            /**
             * 更新购物车的数目
             */
            if (redDot.cartProductNum > 0) { // 表示购物车当中有商品
                badgeCart?.number = redDot.cartProductNum
                badgeCart?.isVisible = true
            } else {
                badgeCart?.isVisible = false
            }
        } else {  // 请求未到数据则移除 Badge（Clear Badge）
            // 消息中心
            badgeMessage?.let {
                BadgeUtils.detachBadgeDrawable(it, binding.messageIcon)
            }
            // 购物车
            badgeCart?.let {
                BadgeUtils.detachBadgeDrawable(it, binding.iconCart)
            }
            badgeCart?.isVisible = false
            badgeMessage?.isVisible = false
            badgeMessage = null
            badgeCart = null
        }
    }

    /**
     * Builds a new bitmap the size of v, so v must already be laid out. The drawable is drawn at
     * alpha 127, about half of 255, over solid black, which darkens the blur.
     */
    private fun cropOnlyDownRoundedCorner(drawable: Drawable, v: View,
                                          roundDp: Int = 8
    ) {
        val newBitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)

        val round = ViewUtils.dpToPx(requireContext(), roundDp)

        // 创建一个path，用于裁剪
        val path = Path()
        val bounds = RectF(0f, 0f, v.width.toFloat(), v.height.toFloat())
        // The rounded rectangle rounds all four corners, and the added strip covers the top
        // 2×round rows. In the union only the bottom corners stay rounded. If dpToPx turns 8 dp
        // into 16 px, the strip is 32 px tall and fully covers the 16 px top arcs.
        path.addRoundRect(bounds, round, round, Path.Direction.CCW)
        path.addRect(0f, 0f, v.width.toFloat(), round * 2, Path.Direction.CCW)

        val rect = Rect()
        bounds.roundOut(rect)
        drawable.bounds = rect
        // 设置透明度
        drawable.alpha = 127
        // try/finally restores the save count, so the clip is removed even if drawing throws.
        val saveCount = canvas.save()
        // 绘制前裁剪画布为给定的 Path
        canvas.clipPath(path)
        try {
            canvas.drawColor(Color.BLACK)
            // 绘制
            drawable.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }

        // 将裁剪结果设为 v 的背景
        v.background = BitmapDrawable(newBitmap)
        // The original image stays Glide's: it goes back to Glide's pool when the load is cleared.
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is shown, so the navigation bar colour is
        // set here rather than in onCreate.
        requireDialog().window?.navigationBarColor = Color.TRANSPARENT
    }

    // 截取当前 Activity 顶部高度为 height 的画面并做模糊处理
    private fun copyBitmapFromActivity(height: Int): RequestBuilder<Drawable> {
        val decorView = requireActivity().window.decorView
        // drawToBitmap throws unless the decor view has been laid out, which is why the caller
        // waits for layout.
        val screenshot = decorView.drawToBitmap()
        val width = screenshot.width

        // Keeps the top height rows at full width. For example, a 1080×2340 screenshot with height
        // 900 gives a 1080×900 bitmap. It is filled with black first, so transparent pixels come
        // out black.
        val topBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(topBitmap)

        val rect = Rect(0, 0, width, height)

        val paint = Paint()
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(screenshot, rect, rect, paint)

        // BlurTransformation takes a blur radius of 32 and a downsample factor of 4. The request
        // only starts when the caller passes it to into().
        return Glide.with(requireContext())
            .load(topBitmap)
            .apply(
                RequestOptions.bitmapTransform(
                    BlurTransformation(32, 4)
                )
            );
    }

    /**
     * A field, so the same target is reused for every load this popup starts.
     */
    val blurBackgroundTarget: CustomTarget<Drawable> = object : CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
            // The result can arrive after onDestroyView, so the nullable binding is checked and
            // the result is dropped when the view is gone.
            _binding?.let {
                // Clears any Glide request still tied to the container before its background is
                // replaced.
                Glide.with(requireContext()).clear(it.rootContainer)
                cropOnlyDownRoundedCorner(resource, it.rootContainer)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The touch listener is replaced before the binding is dropped, so the RecyclerView no
        // longer holds a lambda that reads binding.
        binding.recyclerview.setOnTouchListener { _, _ -> false }
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments; the scan handler is supplied afterwards through setListener.
         */
        fun newInstance() = QuickNavigationPopup()
    }
}
