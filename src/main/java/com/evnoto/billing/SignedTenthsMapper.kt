package com.evnoto.billing

/**
 * Returns a tenth of the given value, negated unless [forward].
 */
class SignedTenthsMapper(
    private val forward: Boolean,
) : Function1<Int, Int> {
  /**
   * Integer division truncates toward zero: 25 gives 2 forward and -2 backward.
   */
  override fun invoke(fullWidth: Int): Int = (if (forward) fullWidth else -fullWidth) / 10
}
