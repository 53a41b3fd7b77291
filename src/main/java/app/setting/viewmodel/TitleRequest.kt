/*
 * TitleRequest asks textApi for the text titles. It passes the ResultList to the callback on the
 * main thread only when code is 1; any other code is logged and the callback gets null.
 */
package app.setting.viewmodel

import app.util.AppLogger
import com.garveria.czi.common.entity.ResultList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TitleRequest(
    private val viewModel: SpeechViewModel,
    private val callback: (ResultList<*>?) -> Unit
) {
    suspend fun request() {
        val resultList = viewModel.textApi.requestTextTitle()
        if (resultList.code == 1) {
            withContext(Dispatchers.Main) {
                callback(resultList)
            }
        } else {
            AppLogger.log("request text lib title return error: ", resultList.msg, "mp10v2")
            withContext(Dispatchers.Main) {
                callback(null)
            }
        }
    }

}
