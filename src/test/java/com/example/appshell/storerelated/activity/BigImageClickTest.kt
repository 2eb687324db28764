/*
 * Renders a three-image list through MyRatingProductViewBinder in a MultiTypeAdapter, clicks the
 * second image, and checks both the intent that opens ScanBigImageActivity and the page that
 * activity shows. The RecyclerView has no window, so it is measured and laid out by hand at
 * 480x800 to create its item views.
 */
package com.example.appshell.storerelated.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.activity.product.ScanBigImageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BigImageClickTest {
    @Test
    fun tapOnSecondImageOpensViewerThere() {
        val app = RuntimeEnvironment.getApplication()
        val images = arrayListOf("https://img.shop.example/r/1.jpg", "https://img.shop.example/r/2.jpg", "https://img.shop.example/r/3.jpg")
        val adapter = MultiTypeAdapter()
        // The binder is registered for List, so the single item, the whole images list, renders as
        // one row.
        adapter.register(List::class.java, MyRatingProductViewBinder())
        adapter.items = listOf(images)
        val list = RecyclerView(app)
        list.layoutManager = LinearLayoutManager(app)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        (list.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // The click starts the viewer through the application, so the intent is read from the
        // application's shadow.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScanBigImageActivity::class.java.name, intent.component!!.className)
        // Child 1, the second image, sends position 2, yet the viewer opens on index 1 below, so
        // the extra counts from one.
        assertEquals(2, intent.getIntExtra("position", 0))
        assertEquals(images, intent.getSerializableExtra("ScanBigImageActivity"))

        val viewer = Robolectric.buildActivity(ScanBigImageActivity::class.java, intent).setup().get()
        // The ViewPager2 is the first child of the viewer's content view.
        val pager = viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2
        assertEquals(1, pager.currentItem)
    }
}
