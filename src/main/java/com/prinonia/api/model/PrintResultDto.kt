/*
 * Holds the outcome of one cloud print task, with its success flag and failure reason.
 */
package com.prinonia.api.model

data class PrintResultDto (
    // 打印Req的PrintTaskId
    var printTaskId:String,
    // 云打印的记录Id
    var id:String,
    // 打印任务完成的错误原因
    var failReason:String,
    // 打印任务完成的结果(true：成功)
    var result:Boolean

)
