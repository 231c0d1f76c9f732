/*
 * Formats and classifies card numbers. Each public formatter turns its FormatGroup lengths into an
 * IntArray and passes it to formatWithDelimiter. That method has insertGroupSpaces put a space
 * after each group, then swaps every space for the chosen delimiter. Mesra numbers of exactly 17
 * characters can first have their middle part starred out by formatMasked. getCreditCardType tests
 * the number against brand regexes, and only Visa and Mastercard also need passLuhnTest to pass.
 * isCardExpired compares an expiry, counted in whole months, with the current time.
 */
package com.alsaria.zap.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CardUtils {
  companion object {
    /**
     * Only the lengths are used when formatting, so "123456789012" becomes "123456-78-9012"; the
     * types matter only to matchesFormat.
     */
    val GROUPS_NRIC_FORMAT: Array<FormatGroup> = arrayOf(
      FormatGroup(6, FormatGroup.GroupType.Date),
      FormatGroup(2, FormatGroup.GroupType.NumbersOnly),
      FormatGroup(4, FormatGroup.GroupType.NumbersOnly),
    )

    /**
     * With withDashes false the delimiter is null, so the groups stay separated by spaces rather
     * than being joined together.
     */
    fun formatICNumber(cardNumber: String, withDashes: Boolean = true, formatGroups: Array<FormatGroup> = GROUPS_NRIC_FORMAT): String {
      val groups = formatGroups.map { formatGroup ->
        formatGroup.length
      }
      return formatWithDelimiter(
        cardNumber,
        groups.toIntArray(),
        if (withDashes) "-" else null,
      )
    }

    /**
     * Matches exactly 16 digits that start with 4.
     */
    val REGEX_VISA = Regex("^4[0-9]{15}$")
    val REGEX_MASTER = Regex("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$")
    /**
     * Needs 3, then 4 or 7, then at least two more digits, so it already matches a partly typed
     * number of four or more digits.
     */
    val REGEX_EXPRESS_4_DIGITS = Regex("^3[47][0-9]{2,}$")
    val REGEX_VALID_CARD_PREFIX = Regex("^[3-6].*")
    private val regexMaestro = Regex("^(5018|5020|5038|5612|5893|6304|6759|6761|6762|6763|6771|0604|6390)\\d+$")
    private val regexAmex = Regex("^3[47][0-9]{13}$")
    private val regexDiners = Regex("^3(?:0[0-5]|[68][0-9])[0-9]{11}$")
    private val regexDiscover = Regex("^6(?:011|5[0-9]{2})[0-9]{12}$")
    private val regexJcb = Regex("^(?:2131|1800|35\\d{3})\\d{11}$")

    /**
     * Formats the digits into groups of 4 separated by the given delimiter
     * @param cardNumber credit card number
     * @return the formatted card number
     */
    fun formatOtac(cardNumber: String, delimiter: String? = " "): String {
      // Only three 4-digit groups are defined, and anything after them stays as one tail group: 16
      // digits give "1234 5678 9012 3456", and 12 give "1234 5678 9012".
      val groups = CREDIT_CARD_GROUP_FORMAT.map { formatGroup ->
        formatGroup.length
      }
      return formatWithDelimiter(cardNumber, groups.toIntArray(), delimiter)
    }
    val CREDIT_CARD_GROUP_FORMAT = arrayOf(
      FormatGroup.simple(4),
      FormatGroup.simple(4),
      FormatGroup.simple(4),
    )

    fun formatMesraNumber(cardNumber: String, withDashes: Boolean = true, withMask: Boolean = false): String {
      // Masking applies only to exactly 17 characters. Any other input gets the unmasked 7-5-5
      // grouping, so "12345671234512345" becomes "1234567-12345-12345".
      if (withMask && cardNumber.isNotBlank() && cardNumber.length == 17) {
        return formatMasked(cardNumber, MESRA_GROUP_MASK_FORMAT, withDashes)
      } else {
        val groups = MESRA_GROUP_FORMAT.map { formatGroup ->
          formatGroup.length
        }
        return formatWithDelimiter(
          cardNumber,
          groups.toIntArray(),
          if (withDashes) "-" else null,
        )
      }
    }
    val MESRA_GROUP_FORMAT = arrayOf(
      FormatGroup.simple(7),
      FormatGroup.simple(5),
      FormatGroup.simple(5),
    )
    /**
     * The lengths add up to 17: the first six and the last four characters stay visible, and the
     * seven in between are starred.
     */
    val MESRA_GROUP_MASK_FORMAT = arrayOf(
      FormatGroup.simple(6),
      FormatGroup.mask(7),
      FormatGroup.simple(4),
    )

    /**
     * index marks where the current group starts, and Mask groups overwrite their characters with
     * '*'. setCharAt throws if the text is shorter than the masked range; the 17-character check
     * in formatMesraNumber rules that out. The delimiter grouping always comes from
     * MESRA_GROUP_MASK_FORMAT, so "12345678901234567" becomes "123456-*******-4567".
     */
    private fun formatMasked(mesraNumber: String, inputGrouping: Array<FormatGroup>, withDashes: Boolean): String {
      val sb = StringBuilder(mesraNumber)
      var index = 0
      for (i in inputGrouping.indices) {
        if (inputGrouping[i].groupType == FormatGroup.GroupType.Mask) {
          for (j in index..<(index + inputGrouping[i].length)) {
            sb.setCharAt(j, '*')
          }
        } else {
          index += inputGrouping[i].length
        }
      }
      val maskedMesraNumber = sb.toString()
      return formatWithDelimiter(
        maskedMesraNumber,
        MESRA_GROUP_MASK_FORMAT.map { formatGroup ->
          formatGroup.length
        }.toIntArray(),
        if (withDashes) "-" else null,
      )
    }

    /**
     * Appends a fixed suffix without checking or formatting the number.
     */
    fun addWalletSuffixToMesraNumber(cardNumber: String) = "$cardNumber-wallet"

    fun addAppSuffixToMesraNumber(cardNumber: String) = "$cardNumber-app"

    /**
     * Every space in the spaced result is replaced, including any space the input already had; a
     * null delimiter leaves the spaces in place.
     */
    private fun formatWithDelimiter(
      inputText: String,
      inputGrouping: IntArray,
      delimiter: String?,
    ): String {
      val returnData = insertGroupSpaces(inputText, inputGrouping)
      return if (delimiter != null) {
        returnData.replace(" ", delimiter)
      } else {
        returnData
      }
    }

    /**
     * Always use space as a delimiter
     */
    private fun insertGroupSpaces(inputText: String, inputGrouping: IntArray): String {
      // offset points just past the current group in the growing string, counting the spaces
      // already inserted. A space is added only when text follows the group, so no separator ends
      // up at the end. A short input stops early: "12345" with groups 7-5-5 stays "12345".
      var formatted = inputText
      var offset = 0
      for (len in inputGrouping) {
        offset += len
        if (formatted.length <= offset) break
        formatted = StringBuilder(formatted).insert(offset, " ").toString()
        offset += 1
      }

      return formatted
    }

    /**
     * Returns an ordinal of CreditCardType, not the enum itself, or -1 when no pattern matches.
     * Luhn runs only after a digits-only regex match, so toInt cannot meet a non-digit there. A
     * 16-digit number starting with 4 that fails Luhn matches none of the later patterns and gives
     * -1.
     */
    fun getCreditCardType(cardNumber: String): Int {
      return if (REGEX_VISA.containsMatchIn(cardNumber) && passLuhnTest(cardNumber)) {
        CreditCardType.VISA.ordinal
      } else if (REGEX_MASTER.containsMatchIn(cardNumber) && passLuhnTest(cardNumber)) {
        CreditCardType.MASTERCARD.ordinal
      } else if (regexMaestro.containsMatchIn(cardNumber)) {
        CreditCardType.UNKNOWN.ordinal
      } else if (regexAmex.containsMatchIn(cardNumber)) {
        CreditCardType.UNKNOWN.ordinal
      } else if (regexDiners.containsMatchIn(cardNumber)) {
        CreditCardType.UNKNOWN.ordinal
      } else if (regexDiscover.containsMatchIn(cardNumber)) {
        CreditCardType.UNKNOWN.ordinal
      } else if (regexJcb.containsMatchIn(cardNumber)) {
        CreditCardType.UNKNOWN.ordinal
      } else {
        -1
      }
    }

    /**
     * The first entry with an equal schema wins, so "mc" maps to MASTERCARD and never to MAESTRO,
     * and an empty string maps to DINERS.
     */
    fun getCreditCardTypeBySchema(cardSchema: String): CreditCardType =
      CreditCardType.entries.firstOrNull { it.schema == cardSchema } ?: CreditCardType.UNKNOWN

    enum class CreditCardType(val schema: String, val brand: String) {
      VISA("visa", "Visa"),
      MASTERCARD("mc", "Mastercard"),
      MAESTRO("mc", "Maestro"),
      AMEX("amex", "Amex"),
      DINERS("", ""),
      DISCOVERS("", ""),
      JCB("jcb", "JCB"),
      UNKNOWN("", ""),
    }

    /**
     * A card counts as expired once the month after its expiry month has started; with
     * [monthsAhead], whether it will be expired that many months from now.
     */
    fun isCardExpired(expireDate: String?, expiryMonth: Int?, expiryYear: Int?, monthsAhead: Int = 0): Boolean {
      val sdf = SimpleDateFormat("MM/yy", Locale.US)
      // The reference point is moved forward by monthsAhead; a negative value moves it into the
      // past.
      val currentCalendar = Calendar.getInstance().apply { add(Calendar.MONTH, monthsAhead) }

      // expireDate takes precedence, and the month and year are read only when it is null. The
      // result is false when neither source is complete. A parsed "MM/yy" gives midnight on the
      // first of that month; adding one month puts the cutoff at the start of the next month.
      val expiry = expireDate?.let {
        val date = sdf.parse(expireDate) ?: return false
        Calendar.getInstance().apply {
          time = date
          add(Calendar.MONTH, 1)
        }
      } ?: let {
        val calendar = Calendar.getInstance().apply { clear() }
        if (expiryMonth != null && expiryYear != null) {
          // Calendar.MONTH is zero-based, so a 1-based expiryMonth already lands on the following
          // month. The cleared day and time leave the cutoff at the start of that month.
          calendar[Calendar.MONTH] = expiryMonth
          // A month of 12 is out of range, and the lenient Calendar turns it into January of
          // expiryYear + 1 when the time is read.
          calendar[Calendar.YEAR] = expiryYear
          calendar
        } else {
          return false
        }
      }

      // The comparison is strict, so at exactly the cutoff instant the card is not yet expired.
      return (expiry.time.before(currentCalendar.time))
    }

    /**
     * Validates credit card using the Luhn formula (ISO/IEC 7812-1).
     * @param ccNumber credit card number
     * @return boolean
     */
    fun passLuhnTest(ccNumber: String): Boolean {
      var index: Int
      var bln: Boolean
      var sum = 0
      var cdg: Int
      var strItem: String

      // The scan runs right to left, and bln flips at each digit: the last digit is added as it
      // is, and every second digit counting from the right is doubled. For doubled values from 10
      // to 18, cdg % 10 + 1 is the same as subtracting 9. For example, "18" sums to 8 + 2 = 10 and
      // passes. An empty string sums to 0 and passes.
      index = ccNumber.length - 1
      bln = false

      while (-1 < index) {
        strItem = ccNumber.substring(index, index + 1)
        cdg = strItem.toInt()
        if (bln) {
          cdg *= 2
          if (cdg > 9) {
            cdg = cdg % 10 + 1
          }
        }
        sum += cdg
        bln = !bln
        index--
      }

      return sum % 10 == 0
    }
  }

  /**
   * Pairs a length with a type. The formatters read only the length, while matchesFormat branches
   * on the type.
   */
  class FormatGroup(val length: Int, val groupType: GroupType) {

    enum class GroupType {
      Length,
      Date,
      NumbersOnly,
      Mask,
    }

    /**
     * Length and Mask require an exact length, while Date and NumbersOnly ignore the length
     * entirely.
     */
    fun matchesFormat(text: String): Boolean {
      return when (groupType) {
        GroupType.Length -> {
          text.length == length
        }
        GroupType.Date -> {
          isValidDate(text)
        }
        GroupType.NumbersOnly -> {
          isNumeric(text)
        }
        GroupType.Mask -> {
          text.length == length
        }
      }
    }

    private fun isValidDate(inDate: String): Boolean {
      // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling them
      // over; any ParseException gives false.
      val dateFormat: DateFormat = SimpleDateFormat("yyMMdd", Locale.getDefault())
      dateFormat.isLenient = false
      try {
        dateFormat.parse(inDate)
      } catch (pe: ParseException) {
        return false
      }
      return true
    }

    private fun isNumeric(toCheck: String): Boolean {
      // containsMatchIn makes this true as soon as one digit appears anywhere, so "a1" passes.
      val regex = Regex("[0-9]+")
      return regex.containsMatchIn(toCheck)
    }

    companion object {
      /**
       * simple groups are only checked for length; mask groups are the ones formatMasked replaces
       * with '*'.
       */
      fun simple(length: Int) = FormatGroup(length, GroupType.Length)

      fun mask(length: Int) = FormatGroup(length, GroupType.Mask)
    }
  }
}
