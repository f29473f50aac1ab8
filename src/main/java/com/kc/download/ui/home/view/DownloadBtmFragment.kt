/*
 * Shows a home-screen panel of video tools: a four-column grid of nine tiles plus separate cards
 * for cover extraction, audio extraction and GIF conversion. Each action checks permission and/or
 * login, lets the user pick media with PictureSelector or the system document picker, shows a
 * loading dialog and hands file paths to FfmpegUtils. Grid taps go through commonTools, which
 * either opens a picker, opens a bottom-sheet dialog, or forwards to setIndex with a numeric
 * index. The audio/video merge dialog keeps its view binding and chosen paths in fragment fields,
 * so the two activity-result launchers can fill them in after the system picker returns.
 */
package com.kc.download.ui.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.kc.download.R
import com.kc.download.base.BaseFragment
import com.kc.download.base.C
import com.kc.download.common.checkLoginState
import com.kc.download.databinding.DialogChangeCoverBinding
import com.kc.download.databinding.DialogMergeVvBinding
import com.kc.download.databinding.FragmentDownloadBtmBinding
import com.kc.download.databinding.ToolsListItemBinding
import com.kc.download.helper.LiveBusKey
import com.kc.download.helper.hideLoading
import com.kc.download.helper.showLoading
import com.kc.download.helper.showPermission
import com.kc.download.ui.home.HomeViewModel
import com.kc.download.utils.FfmpegUtils
import com.kc.download.utils.GlideEngine
import com.kc.download.utils.LiveDataBus
import com.kc.download.utils.LogUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.ToastUtils
import java.util.ArrayList

class DownloadBtmFragment : BaseFragment<HomeViewModel, FragmentDownloadBtmBinding>() {

    /**
     * One grid tile: a drawable resource id and the label shown under it.
     */
    data class ToolsEntity(
        var imgSource: Int,
        var toolsName: String
    )

    /**
     * Binds ToolsEntity items to tiles; a null item leaves the reused view showing whatever it
     * held before.
     */
    class RvToolsListAdapter : BaseQuickAdapter<ToolsEntity, RvToolsListAdapter.VH>() {
        override fun onBindViewHolder(holder: VH, position: Int, item: ToolsEntity?) {
            holder.binding.apply {
                item?.let {
                    ivToolsBg.setImageResource(it.imgSource)
                    tvToolsName.text = it.toolsName
                }
            }
        }

        /**
         * context and viewType are not used; every row inflates the same tile layout.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        /**
         * The binding is inflated in the default argument before the superclass constructor
         * receives its root, with attachToRoot false so parent only supplies LayoutParams.
         */
        class VH(parent: ViewGroup, val binding: ToolsListItemBinding =
            ToolsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Binding of the merge dialog, assigned each time showVVMerge runs; both launcher callbacks
     * dereference it with !!, so they rely on showVVMerge having run first.
     */
    private var binding: DialogMergeVvBinding? = null

    /**
     * Builds the tile list, wires click handlers for the grid and the three cards, then starts the
     * floating badge animation.
     */
    override fun initData() {
        // The order of these nine entries defines positions 0 to 8 that commonTools switches on.
        listToolsCommon.add(ToolsEntity(R.drawable.videoinvert, getString(R.string.videoinvert)))
        listToolsCommon.add(ToolsEntity(R.drawable.videofastforward, getString(R.string.Videospeed)))
        listToolsCommon.add(ToolsEntity(R.drawable.videoimage, getString(R.string.VideoImage)))
        listToolsCommon.add(ToolsEntity(R.drawable.videocompress, getString(R.string.videocompress)))
        listToolsCommon.add(ToolsEntity(R.drawable.changecover, getString(R.string.changeCover)))
        listToolsCommon.add(ToolsEntity(R.drawable.videoscale, getString(R.string.VideoScale)))
        listToolsCommon.add(ToolsEntity(R.drawable.videoseparate, getString(R.string.Audiovideoseparation)))
        listToolsCommon.add(ToolsEntity(R.drawable.videomerge, getString(R.string.AudioVideoMerging)))
        listToolsCommon.add(ToolsEntity(R.drawable.md5, getString(R.string.md5)))

        // Four columns over nine tiles give rows of 4, 4 and 1.
        mBinding.rvCommonList.layoutManager = GridLayoutManager(requireContext(), 4)
        val adapter = RvToolsListAdapter()
        adapter.animationEnable = true
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        // submitList receives the same mutable list object held in listToolsCommon.
        adapter.submitList(listToolsCommon)
        adapter.setOnItemClickListener { _, _, position ->
            commonTools(position)
        }
        mBinding.rvCommonList.adapter = adapter

        // With the flag on C equal to 1 the card picks a video for cover extraction after
        // permission and login; otherwise it only posts true to the HOME_SHOW_DOWNLOAD bus key for
        // an observer elsewhere.
        mBinding.clDownload.setOnClickListener {
            if(C.reviewState==1){
                showPermission(requireContext()){
                    checkLoginState(requireContext()) {
                        saveVideoPhoto()
                    }
                }
            }else{
                LiveDataBus.get().with(LiveBusKey.HOME_SHOW_DOWNLOAD).postValue(true)
            }
        }

        // Index 0 in setIndex is the audio extraction branch.
        mBinding.clGetVoice.setOnClickListener {
            checkLoginState(requireContext()) {
                setIndex(0)
            }
        }

        // Login is checked before permission here, the reverse order of the download card.
        mBinding.clGif.setOnClickListener {
            checkLoginState(requireContext()) {
                showPermission(requireContext()) {
                    PictureSelector.create(requireContext())
                        .openGallery(SelectMimeType.ofVideo())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isOriginalControl(true)
                        .forResult(object: OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // Selection mode is SINGLE, so the first item is the chosen video;
                                // path is only printed, and the conversion reads realPath again.
                                val path = result[0].realPath
                                print(path)
                                // The loading dialog and GIF conversion run inside the block given
                                // to useBefore; useAfter is called from changeGif's completion
                                // callback.
                                mViewModel.useBefore {
                                    showLoading(
                                        requireContext(),
                                        getString(R.string.converting)
                                    )
                                    FfmpegUtils.changeGif(requireContext(),result[0].realPath){
                                        mViewModel.useAfter()
                                    }
                                }
                            }

                            override fun onCancel() {}
                        })
                }
            }
        }

        animation()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; a cancelled picker or missing URI leaves videoPath
     * unchanged.
     */
    private val videoChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        LogUtil.d(result.toString())
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { videoUri->
                videoPath = UriUtils.uri2File(videoUri).path
                val mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(videoPath)
                // The time argument is in microseconds, so 1 asks for a frame at the very start of
                // the video as the preview.
                val bitmap = mediaMetadataRetriever.getFrameAtTime(1)
                // Released as soon as the single frame is taken, before the bitmap is handed to
                // Coil.
                mediaMetadataRetriever.release()
                // The same 20 dp radius on all four corners; at a density of 3 that is 60 px each.
                binding!!.videoCover.load(bitmap){
                    transformations(
                        RoundedCornersTransformation(
                            SizeUtils.dp2px(20f).toFloat(),
                            SizeUtils.dp2px(20f).toFloat(),
                            SizeUtils.dp2px(20f).toFloat(),
                            SizeUtils.dp2px(20f).toFloat(),
                        )
                    )
                }
                binding!!.btnVideo.text = getString(R.string.repeatChoose)
            }
        }
    }
    /**
     * Video path for the merge dialog, read when its confirm button is pressed.
     */
    private var videoPath = ""

    /**
     * Same flow as videoChooserLauncher but for audio; instead of a preview it only swaps the icon
     * to mark a track as picked.
     */
    private val voiceChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        LogUtil.d(result.toString())
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { voiceUri->
                voicePath = UriUtils.uri2File(voiceUri).path
                binding!!.ivVoice.load(R.drawable.change_cover_voice_true)
                binding!!.btnImage.setText(getString(R.string.repeatChoose))
            }
        }
    }
    /**
     * Audio path for the merge dialog, passed to vVMerge together with videoPath.
     */
    private var voicePath = ""
    private fun animation() {
        // Moves the hot badge between -8 and -6 px on the Y axis, a 2 px drift; 500 ms each way
        // with REVERSE gives a 1 s round trip that repeats forever.
        TranslateAnimation(0f, 0f, -8f, -6f).apply {
            setDuration(500);
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            mBinding.hot.startAnimation(this);
        }
    }

    //提取视频封面
    fun saveVideoPhoto(){
        // Uses requireActivity where the other pickers use requireContext. The loading dialog is
        // shown before extraction starts, and the success callback passed here has an empty body.
        PictureSelector.create(requireActivity())
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isOriginalControl(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    showLoading(requireContext(), getString(R.string.hanldering))
                    val path = result[0].realPath
                    FfmpegUtils.extractVideoCover(requireContext(), path, successResult = {
                    })
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * index picks the operation after a single video is chosen: 0 audio extraction wrapped in
     * useBefore/useAfter, 1 reverse, 2 speed change, 3 mirror, 8 hide loading and toast; any other
     * value matches no branch after the loading dialog is shown.
     */
    fun setIndex(index: Int) {
        showPermission(requireContext()){
            PictureSelector.create(requireContext())
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isOriginalControl(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Loading is shown for every index, before the when dispatch.
                        showLoading(requireContext(), getString(R.string.hanldering))
                        when (index) {
                            0 -> {
                                mViewModel.useBefore {
                                    FfmpegUtils.outputAudio(requireContext(), result[0].realPath, successResult = {
                                        mViewModel.useAfter()
                                    })
                                }
                            }
                            1 -> FfmpegUtils.reversedVideo(requireContext(), result[0].realPath)
                            2 -> FfmpegUtils.changeSpeedVideo(requireContext(), result[0].realPath)
                            3 -> FfmpegUtils.mirrorVideo(requireContext(), result[0].realPath)
                            // The md5 tile arrives here; this branch calls no FfmpegUtils method,
                            // it hides loading and shows the completion toast.
                            8 -> {
                                hideLoading()
                                ToastUtils.showToast(requireContext(),getString(R.string.ProcessingCompleted))
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * position is the adapter position from the grid click; the whole dispatch runs only inside
     * showPermission's block.
     */
    private fun commonTools(position: Int) {
        showPermission(requireContext()){
            // Positions follow the order of listToolsCommon in initData, so reordering that list
            // changes which tool each tile starts. Positions 0, 1 and 2 fall to the else branch
            // and become setIndex indexes 1, 2 and 3: 0 maps to reversedVideo, 1 to
            // changeSpeedVideo and 2 to mirrorVideo.
            when (position) {
                3 -> {
                    PictureSelector.create(requireContext())
                        .openGallery(SelectMimeType.ofVideo())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isOriginalControl(true)
                        .forResult(object: OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                showLoading(requireContext(), getString(R.string.hanldering))
                                FfmpegUtils.compressVideo(requireContext(), result[0].realPath)
                            }
                            override fun onCancel() {}
                        })
                }
                4 -> {//改变封面
                    // These locals shadow the fragment's videoPath field; they live per dialog and
                    // are captured by the picker callbacks and btnSure, so each opening starts
                    // with empty strings.
                    var videoPath = ""
                    var imagePath = ""
                    val dialog =
                        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).cornerRadius(15F).customView(R.layout.dialog_change_cover)
                    dialog.setPeekHeight(res = R.dimen.my_default_peek_height)
                    val binding = DialogChangeCoverBinding.bind(dialog.findViewById(R.id.dialogCover))
                    binding.btnVideo.setOnClickListener {
                        PictureSelector.create(requireContext())
                            .openGallery(SelectMimeType.ofVideo())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .isOriginalControl(true)
                            .forResult(object: OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    // The preview frame comes from the first microsecond, as in
                                    // the merge dialog.
                                    videoPath = result[0].realPath
                                    val mediaMetadataRetriever = MediaMetadataRetriever()
                                    mediaMetadataRetriever.setDataSource(videoPath)
                                    val bitmap = mediaMetadataRetriever.getFrameAtTime(1)
                                    mediaMetadataRetriever.release()
                                    binding.videoCover.load(bitmap){
                                        transformations(
                                            RoundedCornersTransformation(
                                                SizeUtils.dp2px(20f).toFloat(),
                                                SizeUtils.dp2px(20f).toFloat(),
                                                SizeUtils.dp2px(20f).toFloat(),
                                                SizeUtils.dp2px(20f).toFloat(),
                                            )
                                        )
                                    }
                                    binding.btnVideo.setText(getString(R.string.repeatChoose))
                                }
                                override fun onCancel() {}
                            })
                    }
                    binding.btnImage.setOnClickListener {
                        PictureSelector.create(requireContext())
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .isOriginalControl(true)
                            .forResult(object: OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    imagePath = result[0].realPath
                                    binding.imageCover.load(imagePath){
                                        transformations(
                                            RoundedCornersTransformation(
                                                SizeUtils.dp2px(20f).toFloat(),
                                                SizeUtils.dp2px(20f).toFloat(),
                                                SizeUtils.dp2px(20f).toFloat(),
                                                SizeUtils.dp2px(20f).toFloat(),
                                            )
                                        )
                                    }
                                    binding.btnImage.setText(getString(R.string.repeatChoose))
                                }
                                override fun onCancel() {}
                            })
                    }
                    // Passes whatever paths have been picked so far in this dialog to changeCover,
                    // after showing the loading dialog.
                    binding.btnSure.setOnClickListener {
                        showLoading(requireContext(), getString(R.string.Changingprogress))
                        FfmpegUtils.changeCover(requireContext(), videoPath, imagePath)
                    }
                    binding.ivDelete.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
                5 -> {
                    PictureSelector.create(requireContext())
                        .openGallery(SelectMimeType.ofVideo())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isOriginalControl(true)
                        .forResult(object: OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                showLoading(requireContext(), getString(R.string.hanldering))
                                FfmpegUtils.resolutionVideo(requireContext(), result[0].realPath)
                            }

                            override fun onCancel() {}
                        })
                }
                6 -> {//音视频分离
                    PictureSelector.create(requireContext())
                        .openGallery(SelectMimeType.ofVideo())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isOriginalControl(true)
                        .forResult(object: OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                showLoading(requireContext(), getString(R.string.hanldering))
                                FfmpegUtils.vVSeparate(requireContext(), result[0].realPath)
                            }

                            override fun onCancel() {}
                        })
                }
                7 -> {//音视频合并
                    // Passes this fragment; the dialog stores its binding in the fragment field
                    // that the launchers read.
                    showVVMerge(this)
                }
                8 -> {//md5提取
                    setIndex(8)
                }
                else -> setIndex(position + 1)
            }
        }
    }

    /**
     * Unlike the cover dialog, paths come from the system document picker via the two launchers
     * and persist in fields across openings, so a second opening reuses earlier picks until new
     * ones are made.
     */
    fun showVVMerge(fragment: Fragment) {
        val dialog =
            MaterialDialog(fragment.requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).cornerRadius(15F).customView(R.layout.dialog_merge_vv)
        dialog.setPeekHeight(res = R.dimen.my_default_peek_height)
        // Overwrites any binding from an earlier opening, so launcher results update the most
        // recently shown dialog.
        binding = DialogMergeVvBinding.bind(dialog.findViewById(R.id.dialogMeg))
        binding?.btnVideo?.setOnClickListener {
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits results to files that can be
            // opened as streams, and the MIME type restricts them to video.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "video/*"
            }
            videoChooserLauncher.launch(intent)
        }
        binding?.btnImage?.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "audio/*"
            }
            voiceChooserLauncher.launch(intent)
        }
        binding?.btnSure?.setOnClickListener {
            showLoading(fragment.requireContext(), fragment.getString(R.string.MergeInProgress))
            // The fields are read at press time, so the latest results from both launchers are
            // merged.
            FfmpegUtils.vVMerge(fragment.requireContext(), videoPath, voicePath)
        }
        binding?.ivDelete?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Filled by initData, which appends without clearing; declared after the launchers but
     * initialized at construction, so it exists before initData runs.
     */
    private val listToolsCommon: MutableList<ToolsEntity> = mutableListOf()

}
