/*
 * Reassembles a byte stream that arrives in chunks of any size into fixed-length frames and feeds
 * each whole frame to a MyPlayer for decoding. startPlay sets the frame length, prepares the
 * player, allocates a 300-byte carry-over buffer and registers the listeners. putData is then
 * called once per chunk, and stop releases the buffer and stops the player, so putData does
 * nothing outside a startPlay/stop span. The first frame pushed fixes a 4-byte frame head, and
 * later data is realigned to that head or dropped. Pause, resume and stop requests run on the main
 * thread through a Handler.
 */
package com.evsaVan.player

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileOutputStream

class CachePlayer {
    // 负责解码的播放器
    private val myPlayer = MyPlayer()
    val errorMsg = MutableLiveData<String>()
    val playProgress = MutableLiveData<Double>()
    val cacheProgress = MutableLiveData<Double>()
    var path: String = ""

    /**
     * Bytes per frame; each startPlay call overwrites it.
     */
    private var frameLength = 72
    /**
     * First 4 bytes of the first frame pushed since startPlay. It is null until then, and
     * afterwards every pushed frame must begin with these bytes.
     */
    private var frameHead: ByteArray? = null
    private var isPlaying = false
    private var isPause = false
    private var currentProgress: Int = 0
    private var file: File? = null
    var fileOutputStream: FileOutputStream? = null
    fun setPcmDataCallback(mListener: MyPlayer.OnPcmDataListener) {
        myPlayer.setPcmDataCallbackListener(mListener)
    }

    fun setMute(isMute: Boolean) {
        // Only forwarded while a session is active, between startPlay and either stop or
        // completion.
        if (!isPlaying) {
            return
        }
        myPlayer.setMute(isMute)
    }

    /**
     * Runs on the main thread. Message 2 pauses and 3 resumes, each guarded by isPause so a
     * repeated request does nothing; 4 stops the session. Returning false reports the message as
     * not consumed by this callback.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        when(it.what){
            3 -> {
                if (isPause) {
                    myPlayer.resume()
                    isPause = false
                }
            }
            2 -> {
                if(!isPause) {
                    myPlayer.pause()
                    isPause = true
                }
            }
            4 -> {
                stop()
            }
        }

        false
    }

    private val errorListener = object: MyPlayer.OnErrorListener {
        override fun onError(msg: String?) {
            // Stop is posted to the main-thread handler rather than called directly, and the text
            // goes out through postValue, which may be called from any thread.
            handler.sendEmptyMessage(4)
            errorMsg.postValue(msg)
        }

    }
    private val preparedListener = object: MyPlayer.OnPreparedListener {
        override fun onPrepared() {
        }
    }
    private val completeListener = object: MyPlayer.OnCompleteListener {
        override fun onComplete() {
            // Clearing isPlaying makes later putData and setMute calls return at once.
            isPlaying = false
        }
    }
    private val progressListener = object: MyPlayer.OnProgressListener {
        override fun onProgress(progress: Int) {
            currentProgress = progress
        }
    }
    /**
     * Carry-over buffer whose first byteArraySize bytes are data not yet pushed, always kept at
     * index 0 and under one frame once putData returns.
     */
    private var byteArray: ByteArray? = null
    private var byteArraySize = 0
    private var currentSize: Long = 0
    /**
     * 按帧头把数据切成整帧交给播放器，不足一帧的数据缓存在 byteArray 的开头
     */
    fun putData(data: ByteArray) {

        // Chunks that arrive before startPlay, after stop or after completion are dropped.
        if (!isPlaying) {
            return
        }
        var eachLen = byteArraySize
        // 如果 eachLen = 0，说明缓存中没有剩余数据
        if (eachLen == 0) {
            // The buffer is empty, so the chunk is handled alone; the shadowing var lets it be
            // replaced by a trimmed copy below.
            var data = data

            // 如果 frameHead = null，说明是第一音包
            if (frameHead != null) {
                // 如果 frameHead 不等于 data[0-3]，说明 data 不是以帧头开始
                if (data.size < 4 || !frameHead!!.contentEquals(byteArrayOf(data[0], data[1], data[2], data[3]))) {
                    // With a known head, a chunk that doesn't start with it is cut at the first
                    // occurrence. A chunk under 4 bytes gives an empty scan, so it is dropped.
                    var found = false
                    for (i in 0 until (data.size - 3)){
                        val tempBytes = byteArrayOf(data[i], data[i + 1], data[i+2], data[i+3])
                        // 如果匹配到帧头，从帧头开始修剪 data
                        if (frameHead!!.contentEquals(tempBytes)) {
                            val splitBytes = ByteArray(data.size - i)
                            System.arraycopy(data, i, splitBytes, 0, data.size - i)
                            data = splitBytes
                            found = true
                            break
                        }
                    }
                    // 没有找到帧头，丢弃本次数据
                    if (!found) {
                        return
                    }
                }
            }

            // 先计算整包数据的帧数
            val packageCount = data.size / frameLength
            // 不够一帧长度，可以把数据放在 byteArray 中，并改变 eachLen 的值
            if (packageCount < 1) {
                // For example, with frameLength 72 a 50-byte first chunk pushes nothing, and all
                // 50 bytes wait in the buffer with byteArraySize 50.
                ensureCapacity(data.size)
                System.arraycopy(data, 0, byteArray!!, 0, data.size)
                eachLen = data.size
                byteArraySize = eachLen
                return
            }

            // 遍历每一帧，进行 push 操作
            for (i in 0..<packageCount){
                val eachFrame = ByteArray(frameLength)
                System.arraycopy(data, i * frameLength, eachFrame, 0, frameLength)
                // 先判断是不是第一音包(如果 frameHead = null，就说明是第一音包)
                // 如果不是第一音包，就判断当前帧的帧头是否匹配
                if (frameHead != null && !frameHead!!.contentEquals(byteArrayOf(eachFrame[0], eachFrame[1], eachFrame[2], eachFrame[3]))) {
                    // 不匹配，停止本次解码
                    return
                }

                // Frames pushed before a mismatch stay pushed. The early return on a mismatch
                // leaves byteArraySize at 0, so the rest of the chunk, tail included, is
                // discarded.
                myPlayer.pushData(eachFrame)
                if (frameHead == null){
                    // Set only once per session, from its first frame.
                    frameHead = byteArrayOf(eachFrame[0], eachFrame[1], eachFrame[2], eachFrame[3])
                }
            }

            // 把剩余没一帧的数据放到 byteArray 中，但是要放 byteArray 的开头
            val i = data.size % frameLength
            // Example: a 200-byte chunk with frameLength 72 pushes 2 frames (144 bytes) and keeps
            // the 56-byte tail, so byteArraySize becomes 56.
            if (i != 0){
                ensureCapacity(i)
                System.arraycopy(data, data.size - i, byteArray!!, 0, i)
            }
            eachLen = i
        }
        // 缓存中有剩余数据
        else {
            // 把之前没一帧的数据和当前接收到的数据拼接在一起
            ensureCapacity(eachLen + data.size)
            // The new chunk is appended after the leftover; for example, 56 leftover bytes plus a
            // 100-byte chunk give 156 bytes.
            System.arraycopy(data, 0, byteArray!!, eachLen, data.size)
            eachLen += data.size
            byteArraySize = eachLen
            var temp: ByteArray
            // 判断缓存数据是不是以帧头开始，如果不是，就把帧头之前的数据切割掉
            if (frameHead != null){
                // 这里的 temp 长度给 4，为了后面判读 frameHead 是否等于 temp 做铺垫
                temp = ByteArray(4)
                temp[0] = byteArray!![0]
                temp[1] = byteArray!![1]
                temp[2] = byteArray!![2]
                temp[3] = byteArray!![3]
                if (!frameHead!!.contentEquals(temp)) {
                    // The head is searched for across the whole combined buffer. skipCount ends
                    // equal to the match index, so eachLen shrinks to the bytes from the head
                    // onward.
                    var skipCount = 0
                    var found = false

                    // 从头查找帧头
                    for (i in 0 until (eachLen - 3)){
                        val tempBytes = byteArrayOf(byteArray!![i], byteArray!![i + 1], byteArray!![i+2], byteArray!![i+3])
                        // 如果匹配到帧头，从帧头开始修剪缓存数据
                        if (frameHead!!.contentEquals(tempBytes)) {
                            val splitBytes = ByteArray(eachLen - i)
                            System.arraycopy(byteArray!!, i, splitBytes, 0, eachLen - i)
                            temp = splitBytes
                            // The buffer itself now starts at the head too, so a partial frame
                            // kept for the next call has no leading bytes before it.
                            System.arraycopy(splitBytes, 0, byteArray!!, 0, splitBytes.size)
                            eachLen -= skipCount
                            byteArraySize = eachLen
                            found = true
                            break
                        }
                        skipCount++
                    }
                    // 没有找到帧头，清空缓存
                    if (!found) {
                        // If no head appears anywhere in leftover plus chunk, all of it is
                        // dropped.
                        byteArraySize = 0
                        return
                    }
                }else {
                    // Already aligned, so frames are read straight from the buffer. The tail copy
                    // back to index 0 below then overlaps the same array, which System.arraycopy
                    // handles as if through a temporary copy.
                    temp = byteArray!!
                }
            }else {
                // 还没有帧头，就是一整个缓存数组
                temp = byteArray!!
            }

            // 先计算整包数据的帧数
            val packageCount = eachLen / frameLength
            // Still under one frame: the combined bytes stay buffered, with byteArraySize already
            // set above.
            if (packageCount < 1) {
                return
            }

            // 遍历每一帧，进行 push 操作
            for (i in 0 until packageCount){
                val eachFrame = ByteArray(frameLength)
                System.arraycopy(temp, i * frameLength, eachFrame, 0, frameLength)

                if (frameHead != null && !frameHead!!.contentEquals(byteArrayOf(eachFrame[0], eachFrame[1], eachFrame[2], eachFrame[3]))) {
                    // 不匹配，停止本次解码
                    byteArraySize = 0
                    return
                }else {
                    myPlayer.pushData(eachFrame)
                    if (frameHead == null){
                        frameHead = byteArrayOf(eachFrame[0], eachFrame[1], eachFrame[2], eachFrame[3])
                    }
                }
            }

            // 把剩余没一帧的数据放到 byteArray 中，但是要放 byteArray 的开头
            val i = eachLen % frameLength
            if (i != 0){
                // Continuing the example, 156 bytes push 2 frames and leave a 12-byte tail at the
                // start of the buffer.
                System.arraycopy(temp, eachLen - i, byteArray!!, 0, i)
            }
            eachLen = i
        }

        // Reached only when the chunk is fully processed. Every early return either sets
        // byteArraySize itself or leaves its earlier value.
        byteArraySize = eachLen
    }

    /**
     * Grows the buffer to exactly capacity while keeping existing bytes. It does nothing after
     * stop, because byteArray is then null.
     */
    private fun ensureCapacity(capacity: Int) {
        val buffer = byteArray ?: return
        if (buffer.size < capacity) {
            byteArray = buffer.copyOf(capacity)
        }
    }

    fun startPlay(
        rate: Float,
        isChannel: Boolean,
        bits: Int,
        frameLength: Int = 72
    ){
        this.frameLength = frameLength
        currentSize = 0
        myPlayer.prepare(rate, isChannel, bits)
        // A fresh 300-byte buffer per session, enlarged on demand by ensureCapacity.
        byteArray = ByteArray(300)
        byteArraySize = 0
        isPlaying = true
        frameHead = null

        myPlayer.setOnErrorListener(errorListener)
        myPlayer.setOnPreparedListener(preparedListener)
        myPlayer.setOnCompleteListener(completeListener)
        myPlayer.setOnProgressListener(progressListener)
    }

    fun stop(){
        isPlaying = false
        // With the buffer gone, putData can't run again until startPlay allocates a new one.
        byteArray = null
        byteArraySize = 0
        frameHead = null

        myPlayer.stop()
    }

    companion object {
        const val START_PLAY = 4198.4F
    }
}
