/*
 * Block-bodied composable that passes its arguments straight to showSubmissionDetail and returns
 * nothing.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.Submission

@Composable fun SubmissionSheetWrapper(vm: StaffViewModel, s: Submission, onDismiss: () -> Unit) { showSubmissionDetail(vm, s, onDismiss) }
