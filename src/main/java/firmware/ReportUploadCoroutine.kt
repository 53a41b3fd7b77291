/*
 * Uploads each file in turn as a multipart "file" part and collects the first absPath of every
 * upload answering 200. It then submits reportBody with those paths and posts Pair(3, code) to
 * requestResult.
 */
package firmware

import api.ReportApi
import com.garveria.czi.common.entity.ReportBodyEntity
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun reportUploadCoroutine(files:List<File>, reportBody: ReportBodyEntity, pictureList:MutableList<String>,  reportApi: ReportApi, viewModel: FirmwareViewModel){
    // lastList is the caller's own list, so the caller sees the added paths. Failed uploads are
    // skipped, and the report is still sent.
    val lastList: MutableList<String> = pictureList
    for(file in files){
        val requestBody1: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val formData1: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.getName(), requestBody1)
        val httpResponse = reportApi.uploadFile(formData1)
        val code = httpResponse.code
        if (code != null && code == 200) {
            val absPath = httpResponse.data?.get(0)?.absPath
            if (absPath != null) {
                lastList.add(absPath)
            }
        }
    }
    reportBody.pictureList = lastList
    val httpResponse2 = reportApi.report(reportBody)
    viewModel.requestResult.postValue(Pair(3, httpResponse2.code!!))
}
