/*
 * Parses one fixed document with the default adapter and checks how FluidJson is navigated.
 * Indexing past a missing key or a JSON null does not throw, and the OrNull accessors then give
 * null. The plain accessors throw a FluidJsonException whose path and message name where the
 * lookup failed; malformed input also throws.
 */
package net.zenvevik.json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FluidJsonTest {

    private val json = FluidJson.getDefaultAdapter().parse(
        """{"id": "7", "count": 3, "on": true, "image": null, "tags": ["a", "b"], "items": [{"id": 1}, {"id": "x"}]}"""
    )

    @Test
    fun navigatesMembersArraysAndMissingKeys() {
        assertEquals("7", json["id"].string)
        assertEquals(3, json["count"].int)
        assertTrue(json["on"].bool)
        assertEquals(listOf("a", "b"), json["tags"].array.map(FluidJson::string))
        assertEquals(1, json["items"].array[0]["id"].intOrNull)
        assertNull(json["image"]["url"].stringOrNull)
        assertNull(json["image"].orNull)
        assertNull(json["nothing"]["deeper"].orNull)
    }

    @Test
    fun missingOrMistypedRequiredValueThrowsWithItsPath() {
        val missing = assertThrows(FluidJsonException::class.java) { json["image"]["url"].string }
        assertEquals("$.image.url", missing.path.toString())
        // intOrNull tolerates a missing value but not a wrong type, so the string "x" throws.
        val mistyped = assertThrows(FluidJsonException::class.java) { json["items"].array[1]["id"].intOrNull }
        assertEquals("Expected an int, found STRING (at $.items[1].id)", mistyped.message)
        assertThrows(FluidJsonException::class.java) { FluidJson.getDefaultAdapter().parse("{oops") }
    }
}
