/*
 * Declares the server endpoints as Retrofit methods, each returning an RxJava Observable of
 * HttpResult around the expected payload. Relative paths resolve against the base URL of the
 * Retrofit instance that creates the proxy, and {name} segments are filled from @Path arguments.
 * Callers build JSON or multipart RequestBody values themselves and pass them as @Body. The POST
 * methods without @Body send an empty body.
 */
package com.elmenex.network.api

import com.elmenex.network.entity.TemplateInfo
import com.elmenex.network.entity.UserInfoBean
import com.elmenex.network.entity.detail.TemplateDetailBeanItem
import com.elmenex.network.entity.home.BannerListBean
import com.elmenex.network.entity.home.HomeSectionListBean
import com.elmenex.network.entity.home.SeriesListBean
import com.elmenex.network.entity.logo.LogoEntity
import com.elmenex.network.entity.mine.FirmwareInfoBean
import com.elmenex.network.entity.mine.TeachHandBean
import com.elmenex.network.entity.mine.VersionInfoBean
import com.elmenex.network.model.HttpResult
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface Apis {

    /**
     * These are plain string constants kept apart from the Retrofit base URL. The proxy methods
     * below never read them.
     */
    companion object {
        /**
         * Holds the same text as NetConstant.BASE_URL but is a separate constant, so reassigning
         * BASE_URL leaves this value unchanged.
         */
        const val ROOT_URL = "https://app.labelprint.example/label-print-api/"
        /**
         * A full HTML page address under the API root, not an endpoint declared below.
         */
        const val ROOT_USER_AGREEMENT = "https://app.labelprint.example/label-print-api/file/agreement/agreement.html"
        const val ROOT_USER_PRIVACY = "https://app.labelprint.example/label-print-api//f/agreement/privacy.html"
        /**
         * Ends with a slash, so a relative file name can be appended directly without adding one.
         */
        const val DEFAULT_IMG_URL = "https://app.labelprint.example/label-print-api/f/"
    }

    /**
     * 登录
     */
    @POST("session/login")
    fun login(@Body requestBody: RequestBody): Observable<HttpResult<UserInfoBean>>

    /**
     * 获取验证码
     */
    @GET("sms/send/{phone}")
    fun getSmsCode(@Path("phone") phone: String): Observable<HttpResult<String>>

    /**
     * 注册账户
     */
    @POST("employee/register")
    fun registerAccount(@Body requestBody: RequestBody): Observable<HttpResult<String>>

    /**
     * 重置密码
     */
    @POST("resetpassword")
    fun resetPsd(@Body requestBody: RequestBody): Observable<HttpResult<String>>

    /**
     * 获取主页Banner
     */
    @GET("banner/list/query")
    fun getHomeBanner(): Observable<HttpResult<List<BannerListBean>>>

    /**
     * 获取主页模块列表
     */
    @GET("templateType/query/equipTypeId/{equipTypeId}")
    fun getHomeModelList(@Path("equipTypeId") equipTypeId: String): Observable<HttpResult<List<HomeSectionListBean>>>

    /**
     * 获取主页模块子列表
     */
    @GET("templateType/sub/query/{parentId}")
    fun getHomeModelInnerList(@Path("parentId") parentId: String): Observable<HttpResult<List<HomeSectionListBean>>>


    /**
     * 新 获取主页模块子列表
     */
    @GET("{equipTypeId}/templateType/sub/query/{parentId}")
    fun getHomeModelInnerListNew(@Path("equipTypeId") equipTypeId: String? ,@Path("parentId") parentId: String): Observable<HttpResult<List<HomeSectionListBean>>>

    /**
     * 获取模板详情
     */
    @GET("template/query/typeId/{templateTypeId}")
    fun getTemplateDetail(@Path("templateTypeId") templateTypeId: String): Observable<HttpResult<List<TemplateDetailBeanItem>>>


    @POST("template/{id}")
    fun getTemplateDetailById(@Path("id") id: String): Observable<HttpResult<TemplateDetailBeanItem>>



    /**
     * 获取系列列表
     */
    @POST("equipmentType/list/query")
    fun getSeriesList(@Body requestBody: RequestBody): Observable<HttpResult<List<SeriesListBean>>>

    /**
     * 设备型号分组
     */
    @POST("equipmentType/list/all")
    fun getAllSeriesTypeList(): Observable<HttpResult<List<SeriesListBean>>>

    /**
     * 上传Excel文件并解析
     */
    @POST("excel/resolving")
    fun uploadExcelFile(@Body file: MultipartBody): Observable<HttpResult<List<List<String>>>>

    /**
     * 获取元素
     */
    @POST("api/template/queryElement")
    fun getTemplateElement(@Body requestBody: RequestBody): Observable<HttpResult<TemplateInfo>>

    /**
     * 修改元素
     */
    @POST("api/template/updateElement")
    fun updateElement(@Body requestBody: RequestBody): Observable<HttpResult<String>>

    /**
     * 新增元素
     */
    @POST("api/template/addElement")
    fun addElement(@Body requestBody: RequestBody): Observable<HttpResult<String>>

    /**
     * 反馈意见
     */
    @POST("opinion/add")
    fun feedBack(@Body requestBody: RequestBody): Observable<HttpResult<String>>

    /**
     * 获取最新的版本信息
     */
    @POST("appVersion/getlatest")
    fun getVersion(): Observable<HttpResult<VersionInfoBean>>

    /**
     * 刷新token
     */
    @GET("/big-health/sys/refresh")
    fun refreshToken(): Observable<HttpResult<String>>

    /**
     * 获取Logo父类
     */
    @POST("api/logoType/list/query")
    fun getLogoParentList(): Observable<HttpResult<List<LogoEntity>>>

    /**
     * 通过id获取对应Logo
     */
    @POST("api/logo/queryList")
    fun getLogoListById(@Body requestBody: RequestBody): Observable<HttpResult<List<LogoEntity>>>

    /**
     * 修改昵称
     */
    @POST("employee/nickname/update")
    fun updateNickname(@Body requestBody: RequestBody): Observable<HttpResult<String>>

    /**
     * 修改密码
     */
    @POST("employee/updatePwd")
    fun updatePwd(@Body requestBody: RequestBody): Observable<HttpResult<String>>

    /**
     * 获取固件版本信息
     */
    @POST("firmwareVersion/getFirmwareVersions")
    fun getFirmware(): Observable<HttpResult<List<FirmwareInfoBean>>>

    /**
     * 获取全部教你怎么用的列表
     */
    @POST("appHelp/queryAll")
    fun getAllTeachByHandList(@Body requestBody: RequestBody): Observable<HttpResult<TeachHandBean>>
}
