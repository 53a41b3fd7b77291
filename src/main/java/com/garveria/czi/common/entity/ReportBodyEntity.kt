/*
 * Pairs a nested ReportVO (contact, content) with a picture list; every field is nullable.
 */
package com.garveria.czi.common.entity

data class ReportBodyEntity(

    var reportVO: ReportVO? = null,

    var pictureList: List<String>? = null

) {

    data class ReportVO(

        var contact: String? = null,

        var content: String? = null

    )

}
