package com.king.mysticker.viewmodel.template

import android.app.Application
import com.elmenex.mvvm.BaseViewModel

/**
 * ViewModel of the template management screen (TemplateListActivity).
 */
class TemplateTypeModel(application: Application) : BaseViewModel(application)
