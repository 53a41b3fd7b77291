/*
 * TextContentRequest asks textApi for the text content of one id. It passes the ResultList to the
 * callback on the main thread when code is 1; otherwise it logs msg and passes null.
 */
package app.setting.viewmodel

import app.util.AppLogger
import com.garveria.czi.common.entity.ResultList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextContentRequest(
    private val viewModel: SpeechViewModel,
    private val id: String,
    private val callback: (ResultList<*>?) -> Unit
) {
    suspend fun request() {
        val resultList = viewModel.textApi.requestTextContent(id)
        if (resultList.code == 1) {
            withContext(Dispatchers.Main) {
                callback(resultList)
            }
        } else {
            AppLogger.log("request text lib content return error: ", resultList.msg, "mp10v2")
            withContext(Dispatchers.Main) {
                callback(null)
            }
        }
    }
}
