/*
 * Room converter that stores a string list as a JSON array, e.g. [a, b] as ["a","b"].
 */
package app.ui.common

import androidx.room.TypeConverter
import com.google.gson.Gson

class ListJsonConverter {
    @TypeConverter
    fun fromJsonList(value: String): List<String> = Gson().fromJson(value, Array<String>::class.java).toList()

    @TypeConverter
    fun toJsonString(value: List<String>): String = Gson().toJson(value)
}
