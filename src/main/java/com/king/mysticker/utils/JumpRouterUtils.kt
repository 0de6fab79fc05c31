/*
 * Opens NewActivity for a template item, passing its name, id, size and print direction, and fixed
 * defaults for every other editor option. Two values travel through static fields of NewActivity
 * instead of the intent, so they must be set before startActivity. Width, height and direction are
 * checked before parsing so non-numeric text becomes 0.
 */
package com.king.mysticker.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.elmenex.network.NetConstant
import com.elmenex.network.entity.detail.TemplateDetailBeanItem
import com.king.mysticker.print.util.StringUtils
import com.king.mysticker.ui.activity.edit.NewActivity

object JumpRouterUtils {

    fun jumpNewActivity(
        context: Context,
        dataBean: TemplateDetailBeanItem
    ) {

        val intent = Intent(context, NewActivity::class.java)

        intent.putExtra("templateNameString", dataBean.name)
        // Static field, read by the activity rather than taken from the intent.
        NewActivity.backgroundImage = NetConstant.BASE_URL + "f/" + dataBean.bdPicPath

        intent.putExtra("lid", dataBean.id.toString())
        // Any value that is empty or fails StringUtils.isInteger becomes "0", so toInt below only
        // sees text that passed that check.
        var templateWidth = dataBean.width.toString()
        if (TextUtils.isEmpty(templateWidth)
            || !StringUtils.isInteger(templateWidth)
        ) {
            templateWidth = "0"
        }

        var templateHeight = dataBean.heigth.toString()
        if (TextUtils.isEmpty(templateHeight)
            || !StringUtils.isInteger(templateHeight)
        ) {
            templateHeight = "0"
        }

        intent.putExtra("templateWidthInt", templateWidth.toInt())
        intent.putExtra("templateHeightInt", templateHeight.toInt())

        var direction = dataBean.direction
        if (TextUtils.isEmpty(direction)
            || !StringUtils.isInteger(direction!!)
        ) {
            direction = "0"
        }

        // Maps degrees to an index: "90" becomes 1, "180" becomes 2, "270" becomes 3. Any other
        // integer text, for example "45", has no branch and is passed on as 45.
        when (direction) {
            "0" -> {
                direction = "0"
            }
            "90" -> {
                direction = "1"
            }
            "180" -> {
                direction = "2"
            }
            "270" -> {
                direction = "3"
            }
        }

        intent.putExtra("printDirectInt", direction.toInt())
        // The page type is 0 and the same value is sent again as the single element of arrayModel.
        val pageType = "0"
        val pageTypeInt = pageType.toInt()
        intent.putExtra("pageTypeInt", pageTypeInt)

        val array_One = intArrayOf(pageType.toInt())
        intent.putExtra("arrayModel", array_One)

        // Cable-label, tail, offset, density and speed options are all fixed at zero for a
        // template jump.
        val isCableLabel = 0
        intent.putExtra("isCableLabelInt", isCableLabel)

        val tailDirection = "0"
        var tailDirectionInt = (tailDirection).toInt()
        intent.putExtra("tailDirectionInt", tailDirectionInt)

        val lengthString = "0"
        val lengthString_Double_Real = lengthString.toDouble()
        intent.putExtra("tailLengthDouble", lengthString_Double_Real)

        // offsetX offsetY
        intent.putExtra("offsetX", 0.0)
        intent.putExtra("offsetY", 0.0)

        intent.putExtra("printDestiny", 0)
        intent.putExtra("printSpeed", 0)

        intent.putExtra("tExcelState", 0)
        intent.putExtra("tExcelName", "")
        // Cleared on every jump, so table content left in the static field by an earlier launch is
        // not reused.
        NewActivity.tExcelContent = ""
        intent.putExtra("imageLabelInt", 0)
        intent.putExtra("isRFID", 0)
        intent.putExtra("dataSource", 0)
        intent.putExtra("rfidContent", "")
        intent.putExtra("diBian", 0)

        // 默认模板不直接去到打印界面
        intent.putExtra("isShowPrintPage", false)

        intent.putExtra("fixedLength", 0)
        intent.putExtra("blankArea", 0)
        intent.putExtra("alignment", 0)

        // Uses -1, unlike the zero defaults around it.
        intent.putExtra("excelSourceColIndex", -1)

        context.startActivity(intent)
    }
}
