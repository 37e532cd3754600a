/*
 * Shows a submission's challan total as an amount in the small title style.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.evnoto.billing.data.Submission
import com.evnoto.billing.ui.components.AmountText

/**
 * A missing challan or total reaches parseAmount as null through the safe call.
 */
@Composable
private fun ChallanTotalContent(submission: Submission) =
    AmountText(parseAmount(submission.challan?.totalAmount), style = MaterialTheme.typography.titleSmall)
