/*
 * Gathers app-wide constants: an analytics app key, a template JSON file name, storage keys for
 * the connected Bluetooth printer, and integer codes that tag EventBus messages.
 */
package com.king.mysticker.constants

interface CurrentConstants {

	companion object {
		//友盟
		const val U_M_APP_KEY = "YOUR_UMENG_APP_KEY"

		const val TEMPLATE_FILE_NAME = "elmeNexData"//json文件

		const val SP_KEY_IS_CONNECT_BLE = "isConnect"//是否已连接上蓝牙
		const val SP_KEY_BLE_NAME = "bleName"//蓝牙名称
		const val SP_KEY_BLE_ADDRESS = "bleAddress"//蓝牙地址
		const val SP_KEY_BLE_DPI = "bleDpi"//蓝牙DPI

	}

	/**
	 * Codes run from 1 to 20 with no repeats, so a receiver can switch on the code alone, and a
	 * new event needs a number not yet used.
	 */
	interface EventBusEventCode {
		companion object {

			const val EVENT_BUS_CODE_HISTORY_CLICK_MANAGER = 1		//历史界面点击了管理
			const val EVENT_BUS_CODE_BLE_CONNECT_SUCCESS = 2		//蓝牙连接成功
			const val EVENT_BUS_CODE_BLE_DIS_CONNECTED = 3			//蓝牙断开连接

			const val EVENT_BUS_CODE_DELETE_LOCAL_TEMPLATE_SUCCESS = 4	//删除本地模板
			const val EVENT_BUS_SEND_REGISTER_PHONE = 5					//发送注册成功的手机号
			const val EVENT_BUS_SHOW_EDIT_BOTTOM_LAYOUT = 6				//显示编辑底部布局
			const val EVENT_BUS_HIDE_EDIT_BOTTOM_LAYOUT = 7				//隐藏编辑底部布局

			const val EVENT_BUS_CHANGE_TAB_REFRESH_HISTORY_PRINT = 8	//刷新历史模板标签打印界面
			const val EVENT_BUS_CHANGE_TAB_REFRESH_LOCAL_MODULE = 9		//刷新本地模板界面

			const val EVENT_BUS_POST_ADD_SINGLE_VIEW = 10				//加号点击添加组件

			const val EVENT_BUS_CHANGE_SERIES_HOME = 11					//跳转回系列界面

			const val EVENT_BUS_GET_ALL_VIDEO = 12					//获取除页头外所有的组件
			const val EVENT_BUS_GET_LOGO_BITMAP = 13				//获取Logo的bitmap

			const val EVENT_BUS_CODE_DELETE_HISTORY_TEMPLATE_SUCCESS = 14					//删除历史列表的一项数据
			const val EVENT_BUS_CODE_DELETE_LOCAL_ALL_SUCCESS = 15								//删除本地模板全部
			const val EVENT_BUS_CODE_DELETE_HISTORY_ALL_SUCCESS = 16								//删除历史模板全部

			/**
			 * These two share the event numbering but mark whether the requested data is the local
			 * or history template list, not an event.
			 */
			const val TYPE_LOCAL_TEMPLATE = 17							//所请求数据是本地模板
			const val TYPE_HISTORY_TEMPLATE = 18							//所请求数据是历史模板

			/**
			 * Cloud connect and disconnect codes parallel the Bluetooth ones at 2 and 3.
			 */
			const val  EVENT_BUS_CODE_CLOUD_CONNECT_SUCCESS = 19							//云打印连接成功
			const val  EVENT_BUS_CODE_CLOUD_DIS_CONNECTED = 20							//云打印断开
		}
	}


}
