package text

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True when the text holds something other than whitespace. */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.hasText(): Boolean {
    contract { returns(true) implies (this@hasText != null) }
    return !isNullOrBlank()
}
