/*
 * huren returns its argument unchanged, so each call yields its own literal.
 */
package unnamed

/**
 * Stand-in for the decoder of the app's hidden strings: it decodes nothing and hands each string back as it is.
 */
object bae {
    @JvmStatic
    fun huren(s: String): String = s
}
