@file:JvmName("MathUtils")
@file:JvmMultifileClass

package math
