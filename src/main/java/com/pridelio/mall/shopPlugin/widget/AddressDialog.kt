/*
 * Drives a three-level address picker in a bottom dialog. One RecyclerView shows the province,
 * city or area rows by swapping among three adapters, and three radio-button tabs label the choice
 * at each level. Picking a province loads its child list into the city adapter and resets the city
 * level, and picking a city loads the area adapter the same way. Each adapter's checkId holds the
 * chosen id, with -1 meaning none. The set*Id methods read those ids and the tab labels to report
 * the path to addressSelectListener.
 */
package com.pridelio.mall.shopPlugin.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.widget.dialog.CustomBottomSelectDialog
import kotlinx.android.synthetic.main.dialog_address.*

class AddressDialog(context: Context) : CustomBottomSelectDialog(context, R.layout.dialog_address) {
    var addressSelectListener: AddressSelectListener? = null
    // There is one adapter per level, and all three share recArea, so only one list is on screen
    // at a time.
    lateinit var provinceAdapter: AreaAdapter
    lateinit var cityAdapter: AreaAdapter
    lateinit var areaAdapter: AreaAdapter

    override fun initView(customBottomSelectDialog: CustomBottomSelectDialog) {

        provinceAdapter = AreaAdapter(context)
        cityAdapter = AreaAdapter(context)
        areaAdapter = AreaAdapter(context)
        // This single layout manager serves whichever adapter is attached, which is why seekTo
        // takes it as an argument.
        val layoutManager = LinearLayoutManager(context)
        recArea.layoutManager = layoutManager
        recArea.adapter = provinceAdapter


        ivAddressClose.setOnClickListener { dismiss() }

        // A row click passes that row's id to the matching set*Id method, which stores it and
        // swaps the list, and then the list is scrolled to the checked row.
        provinceAdapter.setItemClickListener(
                BaseAdapter.OnItemClickListener { v, position ->
                    setProvinceId(provinceAdapter.getItem(position).v)
                    seekTo(layoutManager, provinceAdapter)
                })
        cityAdapter.setItemClickListener(
                BaseAdapter.OnItemClickListener { v, position ->
                    setCityId(cityAdapter.getItem(position).v)
                    seekTo(layoutManager, areaAdapter)
                })
        areaAdapter.setItemClickListener(
                BaseAdapter.OnItemClickListener { v, position ->
                    setAreaId(areaAdapter.getItem(position).v)
                    seekTo(layoutManager, areaAdapter)
                })

        rbProvinceName.setOnClickListener {
            recArea.adapter = provinceAdapter
            rbProvinceName.isChecked = true
            // With a stored choice, the tab shows that row's name found by id. For example,
            // checkId 13 among rows with ids 11, 12, 13 shows the third row's name.
            if (provinceAdapter.checkId != -1) {
                rbProvinceName.text = provinceAdapter.data.find { it.v == provinceAdapter.checkId }?.n
                seekTo(layoutManager, provinceAdapter)
            } else {
                rbProvinceName.text = "请选择"
            }
        }
        rbCityName.setOnClickListener {
            // An empty label makes this click do nothing and leaves the list as it was.
            // setProvinceBeans never clears it, but setProvinceId blanks the area label when a new
            // province is picked.
            if (rbCityName.text.isNotEmpty()) {
                recArea.adapter = cityAdapter
                rbCityName.isChecked = true
                if (cityAdapter.checkId != -1) {
                    rbCityName.text = cityAdapter.data.find { it.v == cityAdapter.checkId }?.n
                    seekTo(layoutManager, cityAdapter)
                } else {
                    rbCityName.text = "请选择"
                }
            }
        }
        rbAreaName.setOnClickListener {
            if (rbAreaName.text.isNotEmpty()) {
                recArea.adapter = areaAdapter
                rbAreaName.isChecked = true
                if (areaAdapter.checkId != -1) {
                    rbAreaName.text = areaAdapter.data.find { it.v == areaAdapter.checkId }?.n
                    seekTo(layoutManager, areaAdapter)
                } else {
                    rbAreaName.text = "请选择"
                }
            }
        }
    }

    // Finds the checked row's index. If checkId is -1 or not among the rows, indexOfFirst gives -1
    // and no scroll happens. For example, ids 11, 12, 13 with checkId 12 scroll to position 1.
    private fun seekTo(layoutManager: LinearLayoutManager, adapter: AreaAdapter) {
        val scrollPosition = adapter.data.indexOfFirst { it.v == adapter.checkId }
        if (scrollPosition != -1) {
            layoutManager.scrollToPosition(scrollPosition)
        }
    }

    // Needs initView to have run first, because the adapters are lateinit and are only created
    // there.
    fun setProvinceBeans(provinceBeans: List<AreaBean>) {
        rbProvinceName.text = "请选择"
        provinceAdapter.data = provinceBeans
    }

    fun setProvinceId(provinceId: Int) {
        // The -1 branch is tested first, so -1 always clears the selection. Re-picking the stored
        // province only moves to the city list, without reloading or reporting.
        when (provinceId) {
            -1 -> {
                addressSelectListener?.onAddressSelect(-1, -1, -1, "", "", "")
                rbProvinceName.text = "请选择"
                recArea.adapter = provinceAdapter
            }
            provinceAdapter.checkId -> {
                provinceAdapter.checkId = provinceId
                recArea.adapter = cityAdapter
            }
            else -> {
                val provinceBean = provinceAdapter.data?.find { it.v == provinceId }
                provinceBean?.let {
                    //刷新二级地址，清空三级地址
                    setCityId(-1)
                    // setCityId(-1) above resets the city label and cityAdapter.checkId, then
                    // reports with the province id still stored. After that, the new province's
                    // children become the city rows.
                    cityAdapter.data = it.c
                    rbProvinceName.text = it.n
                    addressSelectListener?.onAddressSelect(provinceId, -1, -1, it.n, "", "")
                    rgArea.check(R.id.rbCityName)
                    // Blanking the area label makes its tab click do nothing until a city is
                    // picked.
                    rbAreaName.text = ""
                }
                provinceAdapter.checkId = provinceId
                // This must come after setCityId(-1), which leaves the area list attached; setting
                // it last keeps the city rows on screen.
                recArea.adapter = cityAdapter
            }
        }
    }

    // The pattern repeats one level down. Every branch still stores the id and shows the area
    // list, including -1 and a re-pick of the stored city.
    fun setCityId(cityId: Int) {
        when (cityId) {
            -1 -> {
                rbCityName.text = "请选择"
                addressSelectListener?.onAddressSelect(provinceAdapter.checkId, -1, -1, rbProvinceName.text.toString(), "", "")
            }
            cityAdapter.checkId -> {
            }
            else -> {
                val cityBean = cityAdapter.data?.find { it.v == cityId }
                cityBean?.let {
                    //刷新三级地址，清空三级地址
                    setAreaId(-1)

                    // A city with no child list empties the area list but reports no selection
                    // and keeps the tab unchanged, yet its id is still stored as checkId below.
                    areaAdapter.data = it.c
                    if (it.c != null) {
                        addressSelectListener?.onAddressSelect(provinceAdapter.checkId, cityId, -1, rbProvinceName.text.toString(), it.n, "")
                        rbCityName.text = it.n
                        rgArea.check(R.id.rbAreaName)
                    }
                }
            }
        }
        cityAdapter.checkId = cityId
        recArea.adapter = areaAdapter
    }

    // The reported province and city names are read from the tab labels, not the beans. They are
    // whatever those labels show at call time.
    fun setAreaId(areaId: Int) {
        when (areaId) {
            -1 -> {
                rbAreaName.text = "请选择"
                addressSelectListener?.onAddressSelect(provinceAdapter.checkId, cityAdapter.checkId, -1, rbProvinceName.text.toString(), rbCityName.text.toString(), "")
            }
            areaAdapter.checkId -> {
            }
            else -> {
                val areaBean = areaAdapter.data?.find { it.v == areaId }
                areaBean?.let {
                    rgArea.check(R.id.rbAreaName)
                    rbAreaName.text = it.n
                    addressSelectListener?.onAddressSelect(provinceAdapter.checkId, cityAdapter.checkId, areaId, rbProvinceName.text.toString(), rbCityName.text.toString(), it.n)
                }
            }
        }
        areaAdapter.checkId = areaId
    }

    // The listener is called after each change with ids and names for all three levels, where an
    // id of -1 marks a level without a choice.
    interface AddressSelectListener {
        fun onAddressSelect(provinceId: Int,
                            cityId: Int,
                            areaId: Int,
                            provinceName: String,
                            cityName: String,
                            areaName: String)
    }

}
