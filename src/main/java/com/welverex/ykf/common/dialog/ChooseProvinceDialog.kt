/*
 * A cascading province, city and district picker built on three wheels over one Province tree.
 * Moving the province wheel reloads the city wheel with that province's cities and the district
 * wheel with the first city's districts. Moving the city wheel reloads only the districts. Each
 * time an upper level changes, the levels below it reset to index 0, so the three shared indices
 * always point into the lists currently shown. Confirm turns the indices into beans and passes
 * them to sure.
 */
package com.welverex.ykf.common.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.contrarywind.view.WheelView
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.CityBean
import com.welverex.ykf.base.bean.DistrictBean
import com.welverex.ykf.base.bean.Province
import com.welverex.ykf.base.bean.ProvinceBean
import com.welverex.ykf.base.dialog.BaseDialog
import com.welverex.ykf.common.adapter.field.ChooseCityAdapter
import com.welverex.ykf.common.adapter.field.ChooseDistrictAdapter
import com.welverex.ykf.common.adapter.field.ChooseProvinceAdapter
import com.welverex.ykf.databinding.DialogChooseProvinceBinding

class ChooseProvinceDialog(
    val context: Activity,
    private val provinceData: Province,
) : BaseDialog<DialogChooseProvinceBinding>(context) {


    /**
     * Indices into the province list, the selected province's cities and the selected city's
     * districts.
     */
    private var provinceIndex: Int = 0
    private var cityIndex: Int = 0
    private var districtIndex: Int = 0
    /**
     * Assigned in initView; a listener that fired before initView would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var cityAdapter: ChooseCityAdapter
    private lateinit var districtAdapter: ChooseDistrictAdapter

    var sure: (ProvinceBean, CityBean, DistrictBean) -> Unit = { _, _, _ -> }

    fun setSureClick(sure: (ProvinceBean, CityBean, DistrictBean) -> Unit): ChooseProvinceDialog {
        this.sure = sure
        return this
    }

    override fun initView() {
        binding.topLayout.tvTitle.text = ""
        binding.province.adapter = ChooseProvinceAdapter(provinceData.province)
        initWheel(binding.province)
        // The initial wheels show province 0 and its city 0, matching the indices that start at 0;
        // this needs at least one province and one city in the first province, or the [0] access
        // throws.
        cityAdapter = ChooseCityAdapter(provinceData.province[0].city)
        binding.city.adapter = cityAdapter
        initWheel(binding.city)
        districtAdapter = ChooseDistrictAdapter(provinceData.province[0].city[0].district)
        binding.district.adapter = districtAdapter
        initWheel(binding.district)
    }

    /**
     * Shared styling for all three wheels, starting each on its first item.
     */
    private fun initWheel(wheelView: WheelView) {
        wheelView.setCyclic(false)
        wheelView.setIsOptions(true)
        wheelView.setTextColorCenter(context.getColorX(R.color.color_22232F)) //设置选中项文字颜色
        wheelView.setLineSpacingMultiplier(2.3f) //设置间距倍数
        wheelView.setTextSize(16f) //设置字体大小
        wheelView.setTextColorOut(context.getColorX(R.color.color_989BA6))//设置非选中项的文字颜色
        wheelView.currentItem = 0
    }

    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.topLayout.tvSure.setOnClickListener {
            // Looks up the beans only at confirm time, so the result reflects whatever the three
            // wheels last reported.
            val provinceBean: ProvinceBean = provinceData.province[provinceIndex]
            val cityBean: CityBean = provinceBean.city[cityIndex]
            val districtBean: DistrictBean = cityBean.district[districtIndex]
            sure(provinceBean, cityBean, districtBean)
            dismiss()
        }

        binding.province.setOnItemSelectedListener { index ->
            provinceIndex = index
            // Example: the user moves the province wheel to index 2; the city wheel gets province
            // 2's cities at index 0, and invalidate redraws it with the new list.
            cityAdapter.data = provinceData.province[provinceIndex].city
            cityIndex = 0
            binding.city.currentItem = cityIndex
            binding.city.invalidate()

            // Uses city[0] because cityIndex was just reset to 0.
            districtAdapter.data = provinceData.province[provinceIndex].city[0].district
            districtIndex = 0
            binding.district.currentItem = districtIndex
            binding.district.invalidate()

        }
        binding.city.setOnItemSelectedListener { index ->
            cityIndex = index
            // The province index is kept; only the district list follows the new city, and it
            // restarts at its first entry.
            districtAdapter.data = provinceData.province[provinceIndex].city[cityIndex].district
            districtIndex = 0
            binding.district.currentItem = districtIndex
            binding.district.invalidate()
        }
        binding.district.setOnItemSelectedListener { index ->
            districtIndex = index
        }
    }

    override fun initDialogStyle() {
        window?.apply {
            setBackgroundDrawableResource(R.color.white)
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
            setWindowAnimations(R.style.dialog_bottom_to_top_style)
            // 设置从底部弹出
            setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Dismisses only while showing and ignores any exception.
     */
    override fun dismiss() {
        try {
            if (isShowing) {
                super.dismiss()
            }
        } catch (e: Exception) {
        }
    }


    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogChooseProvinceBinding {
        return DialogChooseProvinceBinding.inflate(layoutInflater)
    }

}
