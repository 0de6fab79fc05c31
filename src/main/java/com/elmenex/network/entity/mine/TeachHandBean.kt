/*
 * Groups help entries into separate software and hardware lists of TeachListBean.
 */
package com.elmenex.network.entity.mine

data class TeachHandBean(
    val softwareHelpList: List<TeachListBean>,
    val hardwareHelpList: List<TeachListBean>
)
