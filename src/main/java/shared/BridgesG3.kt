// The staff screen helpers under the holder name the decompiled staff pieces use.
package shared

import androidx.compose.runtime.Composer
import com.evnoto.billing.staff.StaffViewModel
import g0.call

object StaffComplaintScreen {
    /** [com.evnoto.billing.staff.parseAmount]: the amount text as a number, 0 when blank or not a number. */
    fun parseAmount(value: String?): Double = com.evnoto.billing.staff.parseAmount(value)

    /** [app.billing.compat.showCashCollection] in its decompiled call form (composer and changed flags passed by hand). */
    fun showCashCollection(vm: StaffViewModel, customerId: String, onBack: () -> Unit, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer!!.call { app.billing.compat.showCashCollection(vm, customerId, onBack) }
}
