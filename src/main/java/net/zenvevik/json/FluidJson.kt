package net.zenvevik.json

import com.fasterxml.jackson.databind.JsonNode

import net.zenvevik.json.internal.JsonPath

/**
 * A position in a parsed JSON document. [get] walks into object members and never fails, even
 * through missing keys, so `json["image"]["url"].stringOrNull` is null when there is no image.
 * The typed properties then read the value: the required ones ([string], [int], [bool], [array])
 * throw [FluidJsonException] with the path when the value is missing or of another type, while the
 * `OrNull` ones give null for a missing or JSON null value.
 */
class FluidJson internal constructor(private val node: JsonNode?, private val path: JsonPath) {

    private val isNull get() = node == null || node.isNull || node.isMissingNode

    /**
     * The member [key] of this object; a missing one when this is not an object or has no such key.
     */
    operator fun get(key: String) = FluidJson(node?.takeIf { it.isObject }?.get(key), path.child(key))

    /**
     * This value, or null when it is missing or JSON null.
     */
    val orNull: FluidJson? get() = takeUnless { isNull }

    val string: String get() = required("a string") { it.isTextual }.textValue()

    val stringOrNull: String? get() = orNull?.string

    val int: Int get() = required("an int") { it.isIntegralNumber && it.canConvertToInt() }.intValue()

    val intOrNull: Int? get() = orNull?.int

    val bool: Boolean get() = required("a boolean") { it.isBoolean }.booleanValue()

    /**
     * The elements of this array, in order.
     */
    val array: List<FluidJson>
        get() = required("an array") { it.isArray }.mapIndexed { i, element -> FluidJson(element, path.child(i)) }

    private inline fun required(expected: String, isType: (JsonNode) -> Boolean): JsonNode {
        if (isNull) throw FluidJsonException("Expected $expected, found nothing", path)
        if (!isType(node!!)) throw FluidJsonException("Expected $expected, found ${node.nodeType}", path)
        return node
    }

    companion object
}
