/*
 * Turns each string into a list of numbers and compares them position by position, counting a
 * missing position as 0, so "1.2" equals "1.2.0".
 */
package firmware

/** Firmware version strings ("1.0.9", "v1.0.10", NUL-padded from the device) compared part by part as numbers. */
object FirmwareVersions {
    @JvmStatic
    fun compare(a: String, b: String): Int {
        // Example: "v1.0.10" against "1.0.9" gives [1,0,10] and [1,0,9]; the third part decides,
        // so the result is positive.
        val x = parts(a)
        val y = parts(b)
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    private fun parts(v: String): List<Int> =
        v.trim('\u0000', ' ', 'v', 'V').split('.').map { p -> p.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
