package com.valderel.android.ui.danbiao_databse.danbiao_detils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valderel.android.base.BaseActivity
import com.valderel.android.ui.danbiao_databse.duobiao_detils.DuoBiaoDetilsModel02
import com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody.DuoBiaoPeiZhiModel
import java.util.ArrayList

class NewInstrumentDataBaseDetilsAct : BaseActivity(), InstrumentDataBaseDetilsDate.View, BaseActivity.OnStateListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    internal var sspzchina: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzchinaBean> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2829, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var sspzus: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzusBean> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2830, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var sspzeu: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzeuBean> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2831, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var sspzjp: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzjpBean> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2832, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var sspzcountries: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.SspzcountriesBean> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2833, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var drugstandard: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.DrugstandardBean> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2834, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var instruct: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.InstructBean> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2835, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var yaopinzhongbiao: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.YaopinzhongbiaoBeanX> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2836, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var guigeshuomingList: List<DuoBiaoPeiZhiModel.CfdadrugBean.DetailConfigBean.GuigeshuomingListBeanX> =
            ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2837, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    internal var modellist: MutableList<InstrumentDataBaseDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2838, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var modellist02: MutableList<InstrumentDataBaseDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2839, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeans: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2840, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    internal var listBeans02: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2841, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeans03: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2842, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeans04: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2843, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeans05: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2844, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu00: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2845, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu01: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2846, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu02: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2847, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu03: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2848, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu04: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2849, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu05: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2850, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu06: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2851, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu07: MutableList<DuoBiaoDetilsModel02> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2852, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    internal var listBeansyaowu08: MutableList<DuoBiaoDetilsModel02> = ArrayList()
}
