package com.evnoto.billing.update

/**
 * Shared composable lambdas of the update prompt.
 */
object UpdatePromptLambdas {
    /**
     * Shared "Later" button content, used as the content of LaterButton.
     */
    var laterLabel = LaterButtonContent
}
