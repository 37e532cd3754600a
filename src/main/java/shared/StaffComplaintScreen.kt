package shared

import androidx.compose.runtime.Composer
import com.evnoto.billing.staff.StaffViewModel
import com.evnoto.billing.ui.call

/** Facade name for the cash collection screen ([app.billing.compat.showCashCollection]) and its amount parser. */
object StaffComplaintScreen {
    fun showCashCollection(vm: StaffViewModel, customerId: String, onBack: () -> Unit, composer: Composer?, changed: Int) =
        composer!!.call { app.billing.compat.showCashCollection(vm, customerId, onBack) }

    /** [com.evnoto.billing.staff.parseAmount] */
    fun parseAmount(value: String?): Double = com.evnoto.billing.staff.parseAmount(value)
}
