package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary

/**
 * Header row for a customer: an avatar built from the name, followed by the
 * name and a caption line with customer code and plan name.
 */
class CustomerHeaderContent(
    private val customer: StaffCustomer
) : Function2<
        Composer,
        Int,
        Unit
        > {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Children are centered vertically, so the avatar lines up with the two text lines beside
        // it.
        composer.call {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar gets the raw name, which may be null. Only the text below substitutes an
            // empty string.
            CustomerAvatar(customer.fullName)
            Spacer(Modifier.width(12.dp))
            Column {
                // A null name renders as an empty line instead of failing.
                val fullName = customer.fullName ?: ""
                // The customer's name
                Text(
                    text = fullName,
                    color = OceanThemeAccessor.currentOceanColors().textPrimary,
                    style = MaterialTheme.typography.titleSmall
                )
                // Secondary line containing code and plan
                val caption = listOfNotNull(customer.customerCode, customer.planName).joinToString(" · ")
                // Example: code A17 and plan Basic give "A17 · Basic". A null value is left out.
                val color = OceanThemeAccessor.currentOceanColors().textSecondary
                Text(text = caption, color = color, style = MaterialTheme.typography.bodySmall)
            }
        }
        }
    }
}
