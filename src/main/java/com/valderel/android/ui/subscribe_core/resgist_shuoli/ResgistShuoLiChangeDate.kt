/*
 * The presenter loads one record by id and msg_readid; the view receives either the loaded model
 * or the no-permission response.
 */
package com.valderel.android.ui.subscribe_core.resgist_shuoli

import com.valderel.android.base.mvp.IBaseView
import com.valderel.android.modle.BaseModel

interface ResgistShuoLiChangeDate
{
    interface View : IBaseView<Presenter?>
    {
        fun onLoadData(model: ResgistShuoLiChangeModel?)
        fun noPression(baseModel: BaseModel?)
    }

    interface Presenter
    {
        fun onLoadZhuCeShouLi(id: String?, msg_readid: String?)
    }
}
