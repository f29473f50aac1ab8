/*
 * Takes a pasted link, receives analysis results from the view model, and downloads each returned
 * resource through a bound download service. Each resource goes through download, which picks one
 * path by its formats: a single file, a video and audio pair to merge, a format chooser dialog, or
 * a list of entries to join; m3u8 playlists are fetched and split into segments. When a download
 * succeeds, the step named by selectType (merge, join entries or concat segments) runs with
 * FFmpeg, and nextDownload starts the next resource. setSuccessTime shows the result once the
 * counter reaches the total. The companion counters, selectType, formatVideo/formatAudio,
 * entryDataList and m3u8ListPath are written before a download starts and read in its completion
 * callback, and every downloader access needs the service to be connected.
 */
package com.kc.download.ui.home.view

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.gyf.immersionbar.ImmersionBar
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseFragment
import com.kc.download.base.C
import com.kc.download.common.checkLoginState
import com.kc.download.common.generateRandomFileName
import com.kc.download.common.generateRandomPathFileName
import com.kc.download.databinding.FragmentDownLoadFgBinding
import com.kc.download.dl.DownloadLifecycleService
import com.kc.download.dl.FileDownloader
import com.kc.download.entity.Banner
import com.kc.download.entity.EntryData
import com.kc.download.entity.Format
import com.kc.download.entity.Quadruple
import com.kc.download.entity.ResourcesData
import com.kc.download.helper.LiveBusKey
import com.kc.download.helper.hideLoading
import com.kc.download.helper.showChooseRes
import com.kc.download.helper.showDialog
import com.kc.download.helper.showDialogSC
import com.kc.download.helper.showLoading
import com.kc.download.helper.showWebView
import com.kc.download.ui.home.HomeViewModel
import com.kc.download.ui.home.view.testCNConnect as cnConnectCheck
import com.kc.download.utils.DownloadUtils
import com.kc.download.utils.FfmpegUtils
import com.kc.download.utils.LiveDataBus
import com.kc.download.utils.LogUtil
import com.kc.download.utils.Utils
import com.luck.picture.lib.utils.ToastUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.DrawableIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The fragment is the download page: a banner, a link box and progress views, plus the state for
 * one analysis at a time.
 */
class DownLoadFg : BaseFragment<HomeViewModel, FragmentDownLoadFgBinding>() {

    /**
     * Counters and the step selector live in the companion, so they are shared by every instance
     * of the fragment.
     */
    companion object {
        // selectType: 1 音视频 MergeDownload  3 链接 entries 打包合并 4 m3u8 信息

        var downloadCountNum = 0
        /**
         * Number of resources finished so far in the current analysis; nextDownload also uses it
         * as the index of the next resource to start.
         */
        var downloadCountCurrent = 0
        /**
         * Reset to -1 at the start of each resource. A group download that finishes while it is
         * still -1 reaches the else branch in moreDL, which shows the downloadunknow message with
         * this value appended.
         */
        var selectType = -1

        fun newInstance(): DownLoadFg {
            return DownLoadFg()
        }
    }

    // Downloads run on the bound service's downloader, so progress, completedFiles and cancels act on it too.
    val downloader get() = serviceBinder!!.downloader
    /**
     * File names and playlist indexes of the current entries; entriesSave orders the join by this
     * list after downloadEntries sorts it.
     */
    private val entryDataList = mutableListOf<EntryData>()
    /**
     * Path of the concat list written by parseM3U8File and read by m3u8FileSave.
     */
    private var m3u8ListPath = ""
    /**
     * formatVideo and formatAudio are set in selectResolutionMergeAudio and read by mergeVideo;
     * reading them before the first merge throws, because they are lateinit.
     */
    private lateinit var formatVideo: Format
    private lateinit var formatAudio: Format
    var serviceBinder: DownloadLifecycleService? = null
    private var serviceConnection: ServiceConnection? = null
    private var mBannerList = arrayListOf<Banner>()
    var lastProgress = -1f
    private var platform = ""
    /**
     * Keeps the success dialog to one showing per analysis; the analysis observer sets it back to
     * false.
     */
    private var isShowSuccess = false
    /**
     * Resources of the latest analysis; nextDownload indexes into it with downloadCountCurrent.
     */
    private lateinit var resourceList: List<ResourcesData>

    override fun initData() {
        initUi()
        initVM()
    }

    /**
     * Wires the banner, the link box and the buttons. Both the download button and the right-hand
     * button go through checkLoginState before their action runs.
     */
    private fun initUi() {
        ImmersionBar.with(this, false).fitsSystemWindows(false).statusBarDarkFont(true).init()
        val banner = mBinding.banner
        // The banner rotates every 5000 ms, and its indicator swaps between the two drawables for
        // the current page.
        banner.setAdapter(HomeBannerAdapter(this, mBannerList))
            .addBannerLifecycleObserver(this)
            .setIndicator(
                DrawableIndicator(
                    requireContext(),
                    R.drawable.indicator_false,
                    R.drawable.indicator_true
                )
            )
            .setIndicatorMargins(IndicatorConfig.Margins(30))
            .setIndicatorSpace(15)
            .setLoopTime(5000)
        mBinding.banner.setClipToOutline(true)
        mBinding.banner.outlineProvider = RoundedOutlineProvider()
        // The status bar is not fitted by ImmersionBar here, so the page is padded down by the
        // status bar height instead.
        mBinding.downloadPage.setPadding(0, getStatusBarHeight(requireContext()), 0, 0)

        mBinding.ivBack.setOnClickListener {
            LiveDataBus.get().with(LiveBusKey.HOME_SHOW_DOWNLOAD).postValue(false)
        }
        mBinding.tvUse.setOnClickListener {
            showWebView(requireContext(), C.TutorialURL)
        }
        mBinding.tvProblem.setOnClickListener {
            showWebView(requireContext(), C.ProblemURL)
        }
        mBinding.tvRight.setOnClickListener {
            checkLoginState(
                requireContext(),
                DownAnalyzeLauncher(this@DownLoadFg)
            )
        }
        // Pastes the first clipboard item into the link box. A null primaryClip throws on the !!
        // and is caught, so it shows the same boardEmpty dialog as empty text does; a clip with no
        // items does nothing.
        mBinding.tvCopy.setOnClickListener {
            // 获取系统剪切板服务
            try {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                if (clipboard.primaryClip!!.itemCount > 0) {
                    val item = clipboard.primaryClip!!.getItemAt(0).text
                    if (!TextUtils.isEmpty(item)) {
                        mBinding.edLink.setText(item.toString())
                    }else {
                        showDialog(requireContext(), getString(R.string.boardEmpty))
                    }
                }
            }catch (e: Exception){
                showDialog(requireContext(), getString(R.string.boardEmpty))
            }
        }
        mBinding.edLink.addTextChangedListener(LinkInputWatcher(mBinding))
        mBinding.ivDelete.setOnClickListener {
            mBinding.edLink.setText("")
        }
        mBinding.btnGet.setOnClickListener {
            checkLoginState(requireContext(), DownLoadPermissionAction(this))
        }

        // The banner is 20% of the screen height; for example, 2400 px gives 480 px.
        val params = banner.layoutParams
        params.height = (resources.displayMetrics.heightPixels * 0.2).toInt()
        banner.layoutParams = params
    }

    /**
     * Codes other than "CN" come back unchanged. For "CN", the result is an empty string when the
     * connection check returns true, and "CN" otherwise.
     */
    suspend fun getCountryCode(code: String): String {
        if (code != "CN") return code

        return if (testCNConnect()) ""   else code
    }

    /**
     * The imported top-level testCNConnect is aliased as cnConnectCheck, so this call reaches it
     * instead of this same-named member. It runs on the IO dispatcher.
     */
    suspend fun testCNConnect(): Boolean {
        return withContext(Dispatchers.IO) {
            cnConnectCheck()
        }
    }

    private fun bindDownloadService() {
        val intent = Intent(requireContext(), DownloadLifecycleService::class.java)
        serviceConnection = object : ServiceConnection {
            // A binder of another type leaves serviceBinder null. Progress is observed with the
            // view's lifecycle owner, so the observer is dropped when the view is destroyed.
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                serviceBinder =
                    (service as? DownloadLifecycleService.LocalBinder)?.getService()
                serviceBinder?.downloader?.progressLiveData?.observe(
                    viewLifecycleOwner,
                    ServiceProgressUpdate(this@DownLoadFg)
                )
            }

            override fun onServiceDisconnected(name: ComponentName) {
                serviceBinder = null
            }
        }
        // BIND_AUTO_CREATE creates the service if it is not running. The connection is kept so
        // that onDestroyView can unbind the same object.
        requireContext().bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    // Each view binds the service in initVM, so each view lets its connection go.
    override fun onDestroyView() {
        super.onDestroyView()
        serviceConnection?.let { requireContext().unbindService(it) }
        serviceConnection = null
    }

    /**
     * Binds the service first, so that downloader is usually available by the time an analysis
     * result arrives. It then loads banner type 1 and observes the banner list and analysis
     * results.
     */
    fun initVM() {
        bindDownloadService()
        mViewModel.getBanner(1)
        // A null list leaves the current banners in place; otherwise the list is replaced and
        // pushed to the banner.
        mViewModel.bannerListLiveDataDownload.observe(viewLifecycleOwner) { bannerList ->
            if (bannerList != null) {
                mBannerList.clear()
                mBannerList.addAll(bannerList)
                mBinding.banner.setDatas(mBannerList)
            }
        }
        // Each analysis result resets the counters to 0 of resources.size and starts the first
        // resource. For example, three resources give 0/3, and the rest follow through
        // nextDownload.
        mViewModel.analyzeDataLiveData.observe(viewLifecycleOwner) {analyzeData ->
            hideLoading()
            analyzeData?.let {
                platform = it.platform
                downloadCountNum = it.resources.size
                downloadCountCurrent = 0
                resourceList = it.resources
                // Expects at least one resource. Only the first one is started here; the rest are
                // started in turn from nextDownload using resourceList.
                download(it.resources[0])
                isShowSuccess = false
            }
        }
    }

    // 清空页面所有数据刷新UI
    fun pushUI() {
        // Also enables the get and copy buttons again, which downloading disabled.
        mBinding.tvNumber.text = ""
        mBinding.btnGet.isEnabled = true
        mBinding.tvCopy.isEnabled = true
        mBinding.edLink.setText("")  // 清空输入框内容
        mBinding.progress.progress = 0  // 重置进度条进度
        mBinding.tvProgress.text = "0.00%"
        mBinding.tvState.text = ""
    }

    /**
     * Posted to the UI thread because callers include download callbacks and background
     * coroutines. It starts the progress notification, locks the input and shows the count, for
     * example "Completed 1/3".
     */
    fun downloading() {
        requireActivity().runOnUiThread {
            serviceBinder?.createNotificationForProgress()
            mBinding.tvState.text = getString(R.string.Downloading)
            mBinding.btnGet.isEnabled = false
            mBinding.tvCopy.isEnabled = false
            mBinding.tvNumber.text = getString(R.string.Completed) + "$downloadCountCurrent" +"/" +"$downloadCountNum"
        }
    }

    // 当是 entries 的时候成功 or 当是 merge 的时候成功 or 当是 single 的时候成功.
    fun setSuccessTime() {
        // Passes only after nextDownload has pushed the counter up to the total, and only once.
        // For example, with 2 resources the counter is 2 after the second finishes, so the last
        // merge or save shows the dialog. The body is posted to the main looper because FFmpeg
        // callbacks call this.
        LogUtil.d("执行了setSuccTime$isShowSuccess")
        if (downloadCountNum <= downloadCountCurrent && !isShowSuccess) {
           Handler(Looper.getMainLooper()).post {
               LogUtil.d("下载完毕了")

               showDialog(message = getString(R.string.savesuccess))

               // Zeroing the shared progress value resets any progress observers before the page
               // is cleared.
               downloader.progressLiveData.value = 0f
               pushUI()
               hideLoading()

               isShowSuccess = true

               // The notification update runs in a coroutine, outside the main thread post.
               GlobalScope.launch {
                   updateSuccessNotification(this@DownLoadFg)
               }
           }
        }
    }


    /**
     * Advances the counter after each finished download. When it reaches the total, a Saving
     * spinner is shown, which setSuccessTime or saveFailed later hides. Otherwise the resource at
     * the new index starts. For example, with 2 resources the first finish gives 1 < 2 and starts
     * resourceList[1]; the second gives 2 and shows the spinner.
     */
    fun nextDownload() {
        downloadCountCurrent++
        LogUtil.d("downloadCountNum:$downloadCountNum,downloadCountCurrent:$downloadCountCurrent")

        if (downloadCountCurrent >= downloadCountNum) {
            Handler(Looper.getMainLooper()).post {
                showLoading(requireContext(), getString(R.string.Saving))
                LogUtil.d("执行了nextDownload")
            }
        }else {
            // Started on the main thread, as the first resource is, since it may show the format
            // chooser.
            requireActivity().runOnUiThread {
                mBinding.tvNumber.text = getString(R.string.Completed) + "$downloadCountCurrent" +"/" +"$downloadCountNum"
                download(resourceList[downloadCountCurrent])
            }
        }
    }

    /**
     * Clearing completedFiles here stops getUpdatedHeaders from treating files of the previous
     * resource as already complete.
     */
    fun download(resources: ResourcesData) {
        selectType = -1
        downloader.completedFiles.clear()

        // Null or empty formats take the entries path. One format downloads directly. Exactly two
        // formats, with one "video" and one "audio", are merged without asking. Any other set
        // opens the chooser; for example, two video formats or three formats both go to selectRes.
        if (!resources.formats.isNullOrEmpty()) {
            if (resources.formats.size == 1) {
                downloading()
                onlySingleDownload(resources.formats[0])
            } else if (resources.formats.isEmpty()) {
                showDialog(requireContext(), "下载返回数据format为空")
            } else {
                if (resources.formats.size == 2) {
                    val videoFormat = resources.formats.find { it.mediaType == "video" }
                    val audioFormat = resources.formats.find { it.mediaType == "audio" }
                    if (videoFormat != null && audioFormat != null) {
                        downloading()
                        selectType = 1
                        selectResolutionMergeAudio(videoFormat, audioFormat)
                    } else {
                        selectRes(resources.formats)
                    }
                } else {
                    selectRes(resources.formats)
                }
            }
        } else {
            downloading()
            downloadEntries(resources.entries)
        }
    }

    /**
     * Builds three lists aligned by index (URL, headers, output path), one item per entry, all
     * under the downloader's save path.
     */
    private fun downloadEntries(entries: List<Format>) {
        selectType = 3
        entryDataList.clear()

        val urls = mutableListOf<String>()
        val headers = mutableListOf<Map<String, String>>()
        val outputPaths = mutableListOf<String>()

        val savePath = downloader.getKuaicunDownloadPath(requireContext())
        entries.forEach { format ->
            urls.add(format.url!!)
            // An entry without headers gets an empty map, so the header list stays aligned with
            // the URL list.
            headers.add(format.httpHeaders ?: emptyMap())

            val randomFileName = downloader.generateRandomFileName(format.ext!!, format.mediaType!!)
            outputPaths.add("$savePath/$randomFileName")
            // The random name links each downloaded file back to its playlist index, which
            // entriesSave uses to order the join.
            entryDataList.add(EntryData(randomFileName, format.playlistIndex))
        }

        if (entryDataList.size > 1) {
            entryDataList.sortWith(EntryPlaylistComparator())
        }

        // Set again right before moreDL, so the callback of this group picks the entries join.
        selectType = 3
        moreDL(urls, headers, outputPaths)
    }

    // 展示格式选择的 dialog
    private fun selectRes(formats: List<Format>) {
        // The chooser returns the picked video format, an audio format and whether the two must be
        // merged. The download starts only after the membership check below passes.
        showChooseRes(
            requireContext(),
            formats
        ) { resVideo, resAudio, needMergeAudio ->
            if (resVideo.memberBenefits) {
                // Only memberStatus 2 or 3 may pick a format flagged memberBenefits. Any other
                // status, or no user, gets the membership prompt and nothing is downloaded.
                if (App.appViewModel.userLiveData.value?.memberStatus != 2 && App.appViewModel.userLiveData.value?.memberStatus != 3) {
                    // 提醒开通会员
                    showDialogSC(
                        requireContext(),
                        getString(R.string.OpenMembership),
                        positiveButtonText = getString(R.string.goPay),
                        negativeButtonText = getString(R.string.cancel_q),
                        positiveAction = SelectResRecharge(this@DownLoadFg)
                    )
                    return@showChooseRes
                }
            }
            // The page switches to the downloading state only once a format is accepted, so a
            // refused pick leaves the input usable.
            downloading()

            if (needMergeAudio) {
                selectType = 1
                selectResolutionMergeAudio(resVideo, resAudio)
            } else {
                onlySingleDownload(resVideo)
            }
        }
    }

    /**
     * A video on m3u8 goes through the playlist path, and the audio format is not used. Otherwise
     * the video is placed at index 0 and the audio at index 1, the order mergeVideo reads from
     * outputPaths.
     */
    private fun selectResolutionMergeAudio(formatVideo: Format, formatAudio: Format) {
        LogUtil.d("需要合并音频 视频 资源 :$formatVideo 音频 资源 :$formatAudio")
        if (formatVideo.urlProtocol == "m3u8") {
            m3u8Download(formatVideo)
        }else {
            // 分别下载视频和音频文件
            // 分别命名
            val savePath = downloader.getKuaicunDownloadPath(requireContext())
            val videoName = downloader.generateRandomFileName(formatVideo.ext!!, formatVideo.mediaType!!)
            val audioName = downloader.generateRandomFileName(formatAudio.ext!!, formatAudio.mediaType!!)
            val urls = mutableListOf<String>()
            urls.add(formatVideo.url!!)
            urls.add(formatAudio.url!!)
            val headers = mutableListOf<Map<String, String>>()
            headers.add(formatVideo.httpHeaders ?: emptyMap())
            headers.add(formatAudio.httpHeaders ?: emptyMap())
            val outputPaths = mutableListOf<String>()
            outputPaths.add("$savePath/$videoName")
            outputPaths.add("$savePath/$audioName")
            moreDL(urls, headers, outputPaths)

            // These are the values mergeVideo reads when this group's callback runs.
            selectType = 1
            this.formatVideo = formatVideo
            this.formatAudio = formatAudio
        }
    }


    // 批量下载
    fun moreDL(
        urls: List<String>,
        headers: List<Map<String,String>>,
        outputPaths: List<String>
    ) {
        // When no service is bound, nothing starts and no callback comes. On failure, two posts
        // run on the main looper: one marks the notification failed at the current progress
        // truncated to an integer (for example 45.7 gives 45), and the other offers a retry with
        // the same lists or a cancel through CancelGroupAndPushAction.
        serviceBinder?.startGroupDownload(urls, headers, outputPaths) { success, error ->
            if (success) {
                // The merge or save starts before nextDownload, because the next resource resets
                // selectType and the lists that step reads. The counter is advanced right after,
                // long before that step ends and calls setSuccessTime, so only the last resource
                // can pass the success check.
                LogUtil.d("下载完成")
                when(selectType) {
                    1 -> {
                        mergeVideo(outputPaths)
                    }

                    3 -> {
                        entriesSave(outputPaths)
                    }

                    4 -> {
                        m3u8FileSave(outputPaths)
                    }

                    else -> {
                        showDialog(requireContext(), getString(R.string.downloadunknow) + selectType)
                    }
                }
                nextDownload()
            } else {
                Handler(Looper.getMainLooper()).post {
                    val currentProgress = downloader.progressLiveData.value

                    serviceBinder?.updateNotificationForProgress(
                        currentProgress?.toInt() ?: 0,
                        getString(R.string.downloadfail)
                    )
                }

                Handler(Looper.getMainLooper()).post {
                    showDialogSC(
                        message = getString(R.string.failedprompt) + "$error",
                        positiveButtonText = getString(R.string.retry),
                        positiveAction = MoreDownloadAction(this@DownLoadFg, urls, headers, outputPaths),
                        negativeAction = CancelGroupAndPushAction(this@DownLoadFg, outputPaths)
                    )
                    LogUtil.d("error:$error")
                }
            }
        }
    }


    // 获取更新后的headers列表，考虑已下载的文件大小
    fun getUpdatedHeaders(headers: List<Map<String, String>?>, outputPaths: List<String>): List<Map<String, String>> {
        return headers.mapIndexed { index, header ->
            val downloadedSize = getDownloadedSize(outputPaths[index])
            val updatedHeader = header?.toMutableMap() ?: mutableMapOf()
            if (downloader.completedFiles.contains(outputPaths[index])) {
                // 文件已完成，移除 Range 头
                updatedHeader.remove("Range")
            } else if (downloadedSize > 0) {
                // 添加 Range 头以续传
                updatedHeader["Range"] = "bytes=$downloadedSize-"
            }
            updatedHeader
        }
    }

    /**
     * Picks FFmpeg codec arguments: video is always copied, and audio is re-encoded at 192k only
     * when it does not suit the container. For example, mp4 with "opus" audio becomes AAC, while
     * mp4 with "mp4a.40.2" is copied. webm with non-opus audio becomes libopus. Any other
     * extension, or a codec that is null or "none", copies both streams.
     */
    private fun mergeVideo(outputPaths: List<String>) {
        // 执行ffmpeg命令合并音视频
        val acodecJudge = if (formatVideo.vcodec != null && formatVideo.vcodec != "none"
            && formatAudio.acodec != null && formatAudio.acodec != "none"){

            when (formatVideo.ext) {
                "mp4" -> {
                    if (!formatAudio.acodec!!.contains("mp4a")) {
                        "-c:v copy -c:a aac -b:a 192k"
                    } else {
                        "-c:v copy -c:a copy"
                    }
                }
                "webm" -> {
                    if (!formatAudio.acodec!!.contains("opus")) {
                        "-c:v copy -c:a libopus -b:a 192k"
                    } else {
                        "-c:v copy -c:a copy"
                    }
                }
                else -> {
                    "-c:v copy -c:a copy"
                }
            }
        }else {
            "-c:v copy -c:a copy"
        }
        // Video is outputPaths[0] and audio is outputPaths[1]. Success goes to setSuccessTime;
        // failure hides the spinner and resets the page.
        FfmpegUtils.vVMergeDownload(
            requireContext(), outputPaths[0], outputPaths[1],
            acodecJudge,
            successResult = {
                setSuccessTime()
            },
            failResult = {
                hideLoading()
                pushUI()
            })
    }

    /**
     * m3u8 formats go to the playlist path; any other format is saved as one random-named file
     * under the downloader's save path.
     */
    private fun onlySingleDownload(format: Format) {
        if (format.urlProtocol == "m3u8") {
            m3u8Download(format)
        } else {
            val url = format.url!!
            val randomFileName = downloader.generateRandomFileName(format.ext!!, format.mediaType!!)
            val savePath = downloader.getKuaicunDownloadPath(requireContext())
            val fileName = "$savePath/$randomFileName"
            LogUtil.d(fileName)
            val headers = format.httpHeaders ?: emptyMap()
            onlySingleDL(url, fileName,headers)
        }

    }
    
    // 单个下载
    fun onlySingleDL( fileUrl: String,
    outputFile: String,
    headers: Map<String, String>) {
        // On success, the counter advances before the gallery refresh starts. On failure, the
        // notification is marked failed and a dialog offers a retry of the same URL, file and
        // headers, or a cancel through OnlySingleDlCancel.
        serviceBinder?.startSingleFileDownload(fileUrl, headers, outputFile) { success, error ->
            if (success) {
                nextDownload()
                FfmpegUtils.refreshVideoAndImage(requireContext(), outputFile, OnlySingleDlLaunch(this@DownLoadFg))  // 刷新相册
            } else {
                Handler(Looper.getMainLooper()).post {
                    val currentProgress = downloader.progressLiveData.value

                    serviceBinder?.updateNotificationForProgress(
                        currentProgress?.toInt() ?: 0,
                        getString(R.string.downloadfail)
                    )
                }

                Handler(Looper.getMainLooper()).post {
                    LogUtil.d("error:$error")
                    showDialogSC(
                        requireContext(),
                        getString(R.string.failedprompt) + "$error",
                        positiveButtonText = getString(R.string.retry),
                        positiveAction = OnlySingleDlRetry(this@DownLoadFg, fileUrl, outputFile, headers),
                        negativeAction = OnlySingleDlCancel(this@DownLoadFg, outputFile)
                    )
                }
            }
        }
    }


    // 链接形式存储相册，成功
    private fun entriesSave(outputPaths: List<String>) {

        // Maps each sorted entry to the downloaded path ending in its file name. Entries with no
        // matching path are dropped, so the join follows playlist order.
        val sortedOutputPaths = entryDataList.mapNotNull { entryData ->
            outputPaths.find { it.endsWith(entryData.fileName!!) }
        }

        // The list file and the joined output both go into the cache temp directory; fileList.txt
        // is overwritten on each join.
        val cacheDir = context?.cacheDir
        val tempDir = File(cacheDir, "temp")
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        val fileListPath = File(tempDir, "fileList.txt")
        fileListPath.writeText(
            sortedOutputPaths.joinToString(separator = "\n", transform = FileListLineFormatter)
        )

        val outputFileName = Utils.generateRandomFileName("mp4")
        val outputPath = File(tempDir, outputFileName)

        // The concat demuxer reads the list. "-safe 0" lets it accept the absolute paths in the
        // list, and stream copy joins the parts without re-encoding.
        FFmpegKit.executeAsync("-f concat -safe 0 -i ${fileListPath.absolutePath} -c:v copy -c:a copy ${outputPath.absolutePath}") { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                LogUtil.d("执行了")
                // The parts are deleted only after ffmpeg succeeds. On failure they stay in place,
                // setSuccessTime is not called and the page is reset with the merge-failed toast.
                outputPaths.forEach {
                    File(it).delete()
                }

                FfmpegUtils.refreshVideoAndImage(requireContext(),
                    outputPath.absolutePath, EntriesSaveSuccessAction(this@DownLoadFg))
            } else {
                saveFailed()
            }
        }
    }

    // A failed join ends the saving as a failed merge does: spinner hidden, page reset, toast.
    private fun saveFailed() {
        // Posted to the main looper because it is called from FFmpeg callbacks.
        Handler(Looper.getMainLooper()).post {
            hideLoading()
            pushUI()
            ToastUtils.showToast(requireContext(), getString(R.string.MergeFailed))
        }
    }

    // 开始下载m3u8文件
    fun m3u8Download(format: Format) {
        // m3u8ListPath holds the concat list path that m3u8FileSave feeds to ffmpeg. It is
        // cleared so a failed parse does not reuse the previous list.
        m3u8ListPath = ""  // 重置 TScmd
        val m3u8Url = format.url
        val outputDirectory = downloader.getKuaicunDownloadPath(requireContext())
        // The playlist file is named with urlProtocol used as its extension.
        val outputFileName = downloader.generateRandomFileName(format.urlProtocol!!, format.mediaType!!)
        val m3u8FilePath = "$outputDirectory/$outputFileName"

        LogUtil.d("M3U8 file path: $m3u8FilePath")

        val header = format.httpHeaders ?: emptyMap()

        // 使用协程进行异步处理
        GlobalScope.launch(Dispatchers.IO) {
            // 1. 下载M3U8文件
            val (downloadSuccess, downloadError) = downloadM3U8File(m3u8Url!!, header, m3u8FilePath)
            if (!downloadSuccess) {
                LogUtil.e("Failed to download M3U8 file")
                m3u8Failed(format, downloadError)
                return@launch
            }
            LogUtil.d("M3U8 file downloaded successfully: $m3u8FilePath")

            // 2. 解析M3U8文件
            val (urls, names, tsCmd, outputFilePath) = parseM3U8File(m3u8FilePath, m3u8Url)
            // A parse that yields no segments or no list path fails like a failed playlist
            // download, with the same retry dialog; the group download is not started.
            if (urls.isNotEmpty() && names.isNotEmpty() && !tsCmd.isNullOrEmpty()) {
                m3u8ListPath = tsCmd
                LogUtil.d("Parsed ${urls.size} TS segments from M3U8")

                // 打印 TS 下载地址列表
                LogUtil.d("TS 下载地址列表:\n${urls.joinToString("\n")}")

                // 3. 使用moreDL下载TS文件
                val headers = MutableList(urls.size) { header }
                // Segments are saved into the directory returned by parseM3U8File, the same paths
                // its concat list names.
                val outputPaths = names.map { file -> "$outputFilePath/$file" }
                // Set here, after download has reset it to -1, so the group callback picks the
                // segment concat.
                selectType = 4
                moreDL(urls, headers, outputPaths)
            } else {
                LogUtil.e("Failed to parse M3U8 file")
                m3u8Failed(format, "Failed to parse M3U8 file")
            }
        }

    }

    // A playlist that fails to download or parse offers a retry, or resets the page.
    private fun m3u8Failed(format: Format, error: String?) {
        Handler(Looper.getMainLooper()).post {
            showDialogSC(
                requireContext(),
                getString(R.string.failedprompt) + "$error",
                positiveButtonText = getString(R.string.retry),
                positiveAction = M3u8DownloadAction(this@DownLoadFg, format),
                negativeAction = PushUiAction(this@DownLoadFg)
            )
        }
    }


    // 合并 m3u8 文件，成功
    private fun m3u8FileSave(outputPaths: List<String>) {
        val cacheDir = context?.cacheDir
        val tempDir = File(cacheDir, "temp")
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        val outputFileName = Utils.generateRandomFileName("mp4")
        val outputPath = File(tempDir, outputFileName)

        val creationTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        
        FFmpegKit.executeAsync("-f concat -safe 0 -i $m3u8ListPath -c copy -metadata creation_time=\"$creationTime\" ${outputPath.absolutePath}") { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                LogUtil.d("执行了")
                outputPaths.forEach {
                    File(it).delete()
                }
                FfmpegUtils.refreshVideoAndImage(requireContext(),
                    outputPath.absolutePath, M3u8SaveSuccessAction(this@DownLoadFg))
            } else {
                saveFailed()
            }
        }
    }



    // Helper function to download M3U8 file
    private fun downloadM3U8File(urlString: String, headers: Map<String, String>?, outputFilePath: String): Pair<Boolean, String?> {
        return try {
            val request = Request.Builder()
                .url(urlString)
                .apply {
                    headers?.forEach { (key, value) ->
                        addHeader(key, value)
                    }
                }
                .build()

            // use closes the response on each path, including the early return.
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    val errorMessage = "Failed to download M3U8 file: HTTP ${response.code} - ${response.message}"
                    LogUtil.e(errorMessage)
                    return Pair(false, errorMessage)
                }

                response.body?.string()?.let { content ->
                    val outputFile = File(outputFilePath)
                    outputFile.writeText(content)
                    LogUtil.d("M3U8 文件已下载并保存到: $outputFilePath")
                }
                return Pair(true, null)
            }
        } catch (e: Exception) {
            val errorMessage = "Error downloading M3U8 file: ${e.message}"
            LogUtil.e(errorMessage)
            Pair(false, errorMessage)
        }
    }

    /**
     * Returns the segment URLs, the segment file names, the path of the concat list and the
     * segment directory. A missing playlist gives empty lists and a null list path; any exception
     * gives empty lists and null paths.
     */
    private fun parseM3U8File(
        m3u8FilePath: String,
        urlString: String
    ): Quadruple<List<String>, List<String>, String?, String?> {
        val segmentUrls = mutableListOf<String>()
        val segmentNames = mutableListOf<String>()

        // 定义输出文件名和路径
        val outputFilePath = "${DownloadUtils.getSavePathStr(requireContext())}/${generateRandomPathFileName()}"
        val tempDirectory = DownloadUtils.getSavePathStr(requireContext())
        val outputFile = File(tempDirectory, "m3u8input.txt")

        try {
            val file = File(m3u8FilePath)
            if (!file.exists()) {
                LogUtil.e("M3U8 file not found: $m3u8FilePath")
                return Quadruple(emptyList(), emptyList(), null, outputFilePath)
            }

            val content = file.readLines()  // 使用 readLines() 逐行读取文件内容
            val baseUrl = urlString.substringBeforeLast("/")

            var currentDuration: Double? = null
            val outputWriter = outputFile.writer().buffered() // 使用 buffered 流提高写入性能

            for (i in content.indices) {
                val line = content[i]
                val nextIndex = i + 1

                when {
                    // Only the line right after an #EXTINF tag is taken as a segment, and other
                    // tags are skipped. A trailing #EXTINF with no next line adds nothing.
                    line.startsWith("#EXTINF:") -> {
                        // 从 #EXTINF 提取时长
                        currentDuration = line.removePrefix("#EXTINF:").split(",")[0].toDoubleOrNull()

                        // 如果有效时长存在，格式化为 HH:mm:ss.SS
                        val formattedDuration = currentDuration?.let { durationSeconds ->
                            val hours = (durationSeconds / 3600).toInt()
                            // For example, 75.5 s gives 00:01:15.50 and 3725.25 s gives
                            // 01:02:05.25. An unreadable duration writes 00:00:00.00.
                            val minutes = ((durationSeconds % 3600) / 60).toInt()
                            val seconds = durationSeconds % 60
                            "%02d:%02d:%05.2f".format(hours, minutes, seconds)
                        } ?: "00:00:00.00"

                        // 提取 TS 文件链接和名称
                        if (nextIndex < content.size) {
                            val segmentLink = content[nextIndex].trim()
                            val fullUrl = if (segmentLink.startsWith("https://") || segmentLink.startsWith("http://")) {
                                segmentLink
                            } else {
                                "$baseUrl/$segmentLink"
                            }
                            segmentUrls.add(fullUrl)

                            // 生成 TS 文件名
                            val segmentName = generateRandomFileName("ts", "video")
                            segmentNames.add(segmentName)

                            // 写入 concat 列表格式到文件
                            outputWriter.write("file '$outputFilePath/$segmentName'\n")
                            outputWriter.write("duration $formattedDuration\n")
                        }
                    }
                }
            }

            outputWriter.close()  // 确保缓冲区的内容写入文件并关闭流
            LogUtil.d("M3U8 parsed successfully. TS count: ${segmentUrls.size}")
            return Quadruple(segmentUrls, segmentNames, outputFile.absolutePath, outputFilePath)
        } catch (e: Exception) {
            LogUtil.e("Error parsing M3U8 file: ${e.message}")
            return Quadruple(emptyList(), emptyList(), null, null)
        }
    }


    // 获取已下载的文件大小
    private fun getDownloadedSize(outputPath: String): Long {
        // A file that does not exist counts as 0 bytes, so no Range header is added for it.
        val file = File(outputPath)
        return if (file.exists()) file.length() else 0L
    }

    /**
     * Requests the public ip-api.com JSON endpoint. The current time in seconds goes in the query,
     * the client has no cache, and FORCE_NETWORK is set, so each call reaches the server.
     * AddressIpCallback handles the reply with the given completion.
     */
    fun getAddressIP(completion: (String) -> Unit) {
        val currentTimeInSeconds = System.currentTimeMillis() / 1000
        val urlString = "http://ip-api.com/json/?nocache=$currentTimeInSeconds"

        // 使用 OkHttpClient
        val client = OkHttpClient.Builder()
            .cache(null) // 禁用缓存
            .build()

        // 创建请求
        val request = Request.Builder()
            .url(urlString)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()

        // 执行请求
        client.newCall(request).enqueue(AddressIpCallback(completion))
    }


}
