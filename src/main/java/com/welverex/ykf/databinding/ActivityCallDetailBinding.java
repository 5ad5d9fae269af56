/*
 * Binds the views of the activity_call_detail layout into typed final fields, so callers reach
 * each one without their own id lookups. Both inflate overloads inflate the layout unattached,
 * optionally add its root to the given parent, and pass that root to bind. bind looks up every
 * required id in a fixed order and builds the nested LayoutTitleCommonBinding for the view with id
 * layout_top. Only when all lookups succeed does it call the private constructor, which just
 * stores the references; the first id that cannot be found ends the lookups with a
 * NullPointerException naming that id.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

import ysn.com.view.flowlayout2.FlowLayout2;

/**
 * Holds the root plus one final reference per required view, and every field is assigned exactly
 * once in the constructor, so a binding always reflects the single view tree that was passed to
 * bind. Implementing ViewBinding lets generic code reach the tree through getRoot without knowing
 * this class. Nothing here sets text, listeners, adapters or visibility; callers do all of that
 * through the public fields.
 */
public final class ActivityCallDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
     * the root view to that class before constructing the binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier fields are ConstraintLayout helpers that take their position from the edges of the
     * views they reference in the layout XML, so changing those views' sizes or visibility moves
     * whatever is constrained to the barrier.
     */
    @NonNull
    public final Barrier barrierAlongData;

    @NonNull
    public final Barrier barrierCallLabel;

    @NonNull
    public final Barrier barrierCallTrace;

    @NonNull
    public final Barrier barrierCallTransferTrace;

    @NonNull
    public final Barrier barrierRecord;

    /**
     * A nested ConstraintLayout found somewhere below the root; it is a separate object from
     * rootView even though both share the same type.
     */
    @NonNull
    public final ConstraintLayout conRemark;

    /**
     * FlowLayout2 comes from the external ysn.com.view.flowlayout2 package; the view under id
     * flow_call_tag must be that class or a subclass, otherwise the assignment in bind throws
     * ClassCastException rather than reporting a missing view.
     */
    @NonNull
    public final FlowLayout2 flowCallTag;

    /**
     * Group fields are ConstraintLayout helpers: setting visibility or elevation on a Group
     * applies it to every view the Group references in the layout XML, so toggling one of these
     * affects several views at once.
     */
    @NonNull
    public final Group groupPersonOption;

    @NonNull
    public final Group groupPlayRecord;

    @NonNull
    public final Group groupStrangePersonOption;

    /**
     * ImageView fields carry no listeners or images from this class; whatever the layout XML
     * declares is what they show until a caller changes it.
     */
    @NonNull
    public final ImageView imageCallLabelModify;

    @NonNull
    public final ImageView imageOptionRecord;

    @NonNull
    public final ImageView imageRemarkModify;

    /**
     * Not a view but a nested binding built over the view with id layout_top; its own root is that
     * view, and its fields are reached through this object rather than through this class.
     */
    @NonNull
    public final LayoutTitleCommonBinding layoutTop;

    @NonNull
    public final LinearLayout linCallTag;

    /**
     * Placeholder fields are ConstraintLayout helpers that can take over the position of another
     * view through setContentId; bind only checks that each exists and sets no content.
     */
    @NonNull
    public final Placeholder phAlongData;

    @NonNull
    public final Placeholder phBottom;

    @NonNull
    public final Placeholder phCallBasicBottom;

    @NonNull
    public final Placeholder phCallLabelBottom;

    @NonNull
    public final Placeholder phCallTraceBottom;

    @NonNull
    public final Placeholder phCallTransferTraceBottom;

    @NonNull
    public final Placeholder phRecordBottom;

    /**
     * A RecyclerView shows no items until a LayoutManager and an adapter are set on it; this
     * binding sets neither, so the screen code must do so after binding.
     */
    @NonNull
    public final RecyclerView recyclerAlongData;

    @NonNull
    public final RecyclerView recyclerCallTrace;

    @NonNull
    public final RecyclerView recyclerCallTransferTrace;

    /**
     * The field keeps the id's own camelCase spelling, seekBar, because the generated name follows
     * the id; renaming the id in the layout would rename this field and its lookup in bind.
     */
    @NonNull
    public final SeekBar seekBar;

    /**
     * TextView fields from here down through tvWorkOrder are plain TextViews; the binding assigns
     * no text, so each shows what the layout XML sets until a caller writes to it.
     */
    @NonNull
    public final TextView tvAgent;

    @NonNull
    public final TextView tvAgentLabel;

    @NonNull
    public final TextView tvAlongDataWithCallLabel;

    @NonNull
    public final TextView tvAnswerTime;

    @NonNull
    public final TextView tvAnswerTimeLabel;

    @NonNull
    public final TextView tvBellDurationLabel;

    @NonNull
    public final TextView tvBellDurationTime;

    @NonNull
    public final TextView tvBusinessNumber;

    @NonNull
    public final TextView tvBusinessNumberLabel;

    @NonNull
    public final TextView tvCallChannel;

    @NonNull
    public final TextView tvCallChannelLabel;

    @NonNull
    public final TextView tvCallDurationLabel;

    @NonNull
    public final TextView tvCallDurationTime;

    @NonNull
    public final TextView tvCallLabelTitle;

    @NonNull
    public final TextView tvCallTime;

    @NonNull
    public final TextView tvCallTimeLabel;

    @NonNull
    public final TextView tvCallTraceLabel;

    @NonNull
    public final TextView tvCallTransferTraceLabel;

    @NonNull
    public final TextView tvCallType;

    @NonNull
    public final TextView tvCallTypeLabel;

    @NonNull
    public final TextView tvCalledNumber;

    @NonNull
    public final TextView tvCalledNumberLabel;

    @NonNull
    public final TextView tvCallerNumber;

    @NonNull
    public final TextView tvCallerNumberLabel;

    @NonNull
    public final TextView tvContactHistory;

    @NonNull
    public final TextView tvContactPlan;

    @NonNull
    public final TextView tvCreatePerson;

    @NonNull
    public final TextView tvCreatePersonToCustomer;

    @NonNull
    public final TextView tvDegreeOfSatisfaction;

    @NonNull
    public final TextView tvDegreeOfSatisfactionLabel;

    @NonNull
    public final TextView tvHangUpTime;

    @NonNull
    public final TextView tvHangUpTimeLabel;

    /**
     * Like every other field, the tvNo... views below are required: bind fails if any is absent,
     * even when the screen keeps it hidden, because a hidden view is still present in the tree.
     */
    @NonNull
    public final TextView tvNoAlongDataTips;

    @NonNull
    public final TextView tvNoCallTrace;

    @NonNull
    public final TextView tvNoCallTransferTrace;

    @NonNull
    public final TextView tvNoLabelTips;

    @NonNull
    public final TextView tvNoRecordTips;

    @NonNull
    public final TextView tvNoRemarkTips;

    @NonNull
    public final TextView tvPersonName;

    @NonNull
    public final TextView tvPlayDuration;

    @NonNull
    public final TextView tvRecordLabel;

    @NonNull
    public final TextView tvRecordPlaySpeed;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvRemarkLabel;

    @NonNull
    public final TextView tvRepeat;

    @NonNull
    public final TextView tvRepeatLabel;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvToAllAlongDataWithCall;

    @NonNull
    public final TextView tvTotalDuration;

    @NonNull
    public final TextView tvWaitDurationLabel;

    @NonNull
    public final TextView tvWaitDurationTime;

    @NonNull
    public final TextView tvWorkOrder;

    /**
     * Fields typed as plain View accept any view class under their ids, so the lookups in bind
     * cannot fail on type for these, only on absence.
     */
    @NonNull
    public final View viewAlongDataWithCallBg;

    @NonNull
    public final View viewCallBasicInfo;

    @NonNull
    public final View viewCallLabelBg;

    @NonNull
    public final View viewCallTraceBg;

    @NonNull
    public final View viewCallTransferTraceBg;

    @NonNull
    public final View viewPersonInfoBg;

    @NonNull
    public final View viewPersonOptionBg;

    @NonNull
    public final View viewRecordBg;

    /**
     * Odd names such as viewStrangePersonSx, viewSx1 and viewSx2 come straight from the layout ids
     * view_strange_person_sx, view_sx1 and view_sx2; renaming one means changing the id and this
     * field together.
     */
    @NonNull
    public final View viewStrangePersonSx;

    @NonNull
    public final View viewSx1;

    @NonNull
    public final View viewSx2;

    /**
     * Despite the view prefix this is a Placeholder, not a plain View; a non-Placeholder under id
     * view_top_bottom makes its assignment in bind throw ClassCastException.
     */
    @NonNull
    public final Placeholder viewTopBottom;

    /**
     * Private, so bind is the only way to create a binding, and bind passes only non-null views.
     * Many parameters share a type, for example the TextViews, so swapping two arguments of the
     * same type still compiles but stores the views in the wrong fields; the parameter order here
     * and the argument order in bind must stay aligned.
     */
    private ActivityCallDetailBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull Barrier barrierAlongData, @NonNull Barrier barrierCallLabel,
                                      @NonNull Barrier barrierCallTrace, @NonNull Barrier barrierCallTransferTrace,
                                      @NonNull Barrier barrierRecord, @NonNull ConstraintLayout conRemark,
                                      @NonNull FlowLayout2 flowCallTag, @NonNull Group groupPersonOption,
                                      @NonNull Group groupPlayRecord, @NonNull Group groupStrangePersonOption,
                                      @NonNull ImageView imageCallLabelModify, @NonNull ImageView imageOptionRecord,
                                      @NonNull ImageView imageRemarkModify, @NonNull LayoutTitleCommonBinding layoutTop,
                                      @NonNull LinearLayout linCallTag, @NonNull Placeholder phAlongData,
                                      @NonNull Placeholder phBottom, @NonNull Placeholder phCallBasicBottom,
                                      @NonNull Placeholder phCallLabelBottom, @NonNull Placeholder phCallTraceBottom,
                                      @NonNull Placeholder phCallTransferTraceBottom,
                                      @NonNull Placeholder phRecordBottom, @NonNull RecyclerView recyclerAlongData,
                                      @NonNull RecyclerView recyclerCallTrace,
                                      @NonNull RecyclerView recyclerCallTransferTrace, @NonNull SeekBar seekBar,
                                      @NonNull TextView tvAgent, @NonNull TextView tvAgentLabel,
                                      @NonNull TextView tvAlongDataWithCallLabel, @NonNull TextView tvAnswerTime,
                                      @NonNull TextView tvAnswerTimeLabel, @NonNull TextView tvBellDurationLabel,
                                      @NonNull TextView tvBellDurationTime, @NonNull TextView tvBusinessNumber,
                                      @NonNull TextView tvBusinessNumberLabel, @NonNull TextView tvCallChannel,
                                      @NonNull TextView tvCallChannelLabel, @NonNull TextView tvCallDurationLabel,
                                      @NonNull TextView tvCallDurationTime, @NonNull TextView tvCallLabelTitle,
                                      @NonNull TextView tvCallTime, @NonNull TextView tvCallTimeLabel,
                                      @NonNull TextView tvCallTraceLabel, @NonNull TextView tvCallTransferTraceLabel,
                                      @NonNull TextView tvCallType, @NonNull TextView tvCallTypeLabel,
                                      @NonNull TextView tvCalledNumber, @NonNull TextView tvCalledNumberLabel,
                                      @NonNull TextView tvCallerNumber, @NonNull TextView tvCallerNumberLabel,
                                      @NonNull TextView tvContactHistory, @NonNull TextView tvContactPlan,
                                      @NonNull TextView tvCreatePerson, @NonNull TextView tvCreatePersonToCustomer,
                                      @NonNull TextView tvDegreeOfSatisfaction,
                                      @NonNull TextView tvDegreeOfSatisfactionLabel, @NonNull TextView tvHangUpTime,
                                      @NonNull TextView tvHangUpTimeLabel, @NonNull TextView tvNoAlongDataTips,
                                      @NonNull TextView tvNoCallTrace, @NonNull TextView tvNoCallTransferTrace,
                                      @NonNull TextView tvNoLabelTips, @NonNull TextView tvNoRecordTips,
                                      @NonNull TextView tvNoRemarkTips, @NonNull TextView tvPersonName,
                                      @NonNull TextView tvPlayDuration, @NonNull TextView tvRecordLabel,
                                      @NonNull TextView tvRecordPlaySpeed, @NonNull TextView tvRemark,
                                      @NonNull TextView tvRemarkLabel, @NonNull TextView tvRepeat,
                                      @NonNull TextView tvRepeatLabel, @NonNull TextView tvStatus,
                                      @NonNull TextView tvToAllAlongDataWithCall, @NonNull TextView tvTotalDuration,
                                      @NonNull TextView tvWaitDurationLabel, @NonNull TextView tvWaitDurationTime,
                                      @NonNull TextView tvWorkOrder, @NonNull View viewAlongDataWithCallBg,
                                      @NonNull View viewCallBasicInfo, @NonNull View viewCallLabelBg,
                                      @NonNull View viewCallTraceBg, @NonNull View viewCallTransferTraceBg,
                                      @NonNull View viewPersonInfoBg, @NonNull View viewPersonOptionBg,
                                      @NonNull View viewRecordBg, @NonNull View viewStrangePersonSx,
                                      @NonNull View viewSx1, @NonNull View viewSx2,
                                      @NonNull Placeholder viewTopBottom) {
        // No null checks are made here; the @NonNull guarantee on every field rests entirely on
        // the checks in bind before this constructor is reached.
        this.rootView = rootView;
        this.barrierAlongData = barrierAlongData;
        this.barrierCallLabel = barrierCallLabel;
        this.barrierCallTrace = barrierCallTrace;
        this.barrierCallTransferTrace = barrierCallTransferTrace;
        this.barrierRecord = barrierRecord;
        this.conRemark = conRemark;
        this.flowCallTag = flowCallTag;
        this.groupPersonOption = groupPersonOption;
        this.groupPlayRecord = groupPlayRecord;
        this.groupStrangePersonOption = groupStrangePersonOption;
        this.imageCallLabelModify = imageCallLabelModify;
        this.imageOptionRecord = imageOptionRecord;
        this.imageRemarkModify = imageRemarkModify;
        // Stores the nested binding built in bind, not the raw included view; the raw view stays
        // reachable as that binding's root.
        this.layoutTop = layoutTop;
        this.linCallTag = linCallTag;
        this.phAlongData = phAlongData;
        this.phBottom = phBottom;
        this.phCallBasicBottom = phCallBasicBottom;
        this.phCallLabelBottom = phCallLabelBottom;
        this.phCallTraceBottom = phCallTraceBottom;
        this.phCallTransferTraceBottom = phCallTransferTraceBottom;
        this.phRecordBottom = phRecordBottom;
        this.recyclerAlongData = recyclerAlongData;
        this.recyclerCallTrace = recyclerCallTrace;
        this.recyclerCallTransferTrace = recyclerCallTransferTrace;
        this.seekBar = seekBar;
        this.tvAgent = tvAgent;
        this.tvAgentLabel = tvAgentLabel;
        this.tvAlongDataWithCallLabel = tvAlongDataWithCallLabel;
        this.tvAnswerTime = tvAnswerTime;
        this.tvAnswerTimeLabel = tvAnswerTimeLabel;
        this.tvBellDurationLabel = tvBellDurationLabel;
        this.tvBellDurationTime = tvBellDurationTime;
        this.tvBusinessNumber = tvBusinessNumber;
        this.tvBusinessNumberLabel = tvBusinessNumberLabel;
        this.tvCallChannel = tvCallChannel;
        this.tvCallChannelLabel = tvCallChannelLabel;
        this.tvCallDurationLabel = tvCallDurationLabel;
        this.tvCallDurationTime = tvCallDurationTime;
        this.tvCallLabelTitle = tvCallLabelTitle;
        this.tvCallTime = tvCallTime;
        this.tvCallTimeLabel = tvCallTimeLabel;
        this.tvCallTraceLabel = tvCallTraceLabel;
        this.tvCallTransferTraceLabel = tvCallTransferTraceLabel;
        this.tvCallType = tvCallType;
        this.tvCallTypeLabel = tvCallTypeLabel;
        this.tvCalledNumber = tvCalledNumber;
        this.tvCalledNumberLabel = tvCalledNumberLabel;
        this.tvCallerNumber = tvCallerNumber;
        this.tvCallerNumberLabel = tvCallerNumberLabel;
        this.tvContactHistory = tvContactHistory;
        this.tvContactPlan = tvContactPlan;
        this.tvCreatePerson = tvCreatePerson;
        this.tvCreatePersonToCustomer = tvCreatePersonToCustomer;
        this.tvDegreeOfSatisfaction = tvDegreeOfSatisfaction;
        this.tvDegreeOfSatisfactionLabel = tvDegreeOfSatisfactionLabel;
        this.tvHangUpTime = tvHangUpTime;
        this.tvHangUpTimeLabel = tvHangUpTimeLabel;
        this.tvNoAlongDataTips = tvNoAlongDataTips;
        this.tvNoCallTrace = tvNoCallTrace;
        this.tvNoCallTransferTrace = tvNoCallTransferTrace;
        this.tvNoLabelTips = tvNoLabelTips;
        this.tvNoRecordTips = tvNoRecordTips;
        this.tvNoRemarkTips = tvNoRemarkTips;
        this.tvPersonName = tvPersonName;
        this.tvPlayDuration = tvPlayDuration;
        this.tvRecordLabel = tvRecordLabel;
        this.tvRecordPlaySpeed = tvRecordPlaySpeed;
        this.tvRemark = tvRemark;
        this.tvRemarkLabel = tvRemarkLabel;
        this.tvRepeat = tvRepeat;
        this.tvRepeatLabel = tvRepeatLabel;
        this.tvStatus = tvStatus;
        this.tvToAllAlongDataWithCall = tvToAllAlongDataWithCall;
        this.tvTotalDuration = tvTotalDuration;
        this.tvWaitDurationLabel = tvWaitDurationLabel;
        this.tvWaitDurationTime = tvWaitDurationTime;
        this.tvWorkOrder = tvWorkOrder;
        this.viewAlongDataWithCallBg = viewAlongDataWithCallBg;
        this.viewCallBasicInfo = viewCallBasicInfo;
        this.viewCallLabelBg = viewCallLabelBg;
        this.viewCallTraceBg = viewCallTraceBg;
        this.viewCallTransferTraceBg = viewCallTransferTraceBg;
        this.viewPersonInfoBg = viewPersonInfoBg;
        this.viewPersonOptionBg = viewPersonOptionBg;
        this.viewRecordBg = viewRecordBg;
        this.viewStrangePersonSx = viewStrangePersonSx;
        this.viewSx1 = viewSx1;
        this.viewSx2 = viewSx2;
        this.viewTopBottom = viewTopBottom;
    }

    /**
     * Returns the same ConstraintLayout instance that bind received, so callers pass it to
     * setContentView or addView to show the bound views.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. With no parent the inflater cannot build
     * LayoutParams for the root, so layout_width, layout_height and other layout_ attributes on
     * the root are not applied until the root is added somewhere that supplies its own params.
     */
    @NonNull
    public static ActivityCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to build LayoutParams of the parent's type for
     * the root, so the root's layout_ attributes take effect even though the root is added later
     * by addView.
     */
    @NonNull
    public static ActivityCallDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false: inflating with true would return the parent
        // instead of the layout root, and bind would then search the parent's tree instead of this
        // layout.
        View root = inflater.inflate(R.layout.activity_call_detail, parent, false);
        // Passing attachToParent true with a null parent fails here, because parent is
        // dereferenced with no check. The root is added before bind runs, so it stays attached to
        // the parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The result wraps the freshly inflated root; a second call inflates and binds a separate,
        // independent tree.
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one from inflate, as long as it contains every
     * required id. The root itself must be a ConstraintLayout, but that cast happens only after
     * every lookup succeeds, so a wrong root type with all ids present throws ClassCastException
     * instead of NullPointerException.
     */
    @NonNull
    public static ActivityCallDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Labeled block: each break missingId jumps past the block to the error path at its end.
        // The only normal exit is the return inside the block, so control reaches the code after
        // the block only when a lookup returned null.
        missingId: {
            // Lookups run in this fixed order and stop at the first failure, so only one missing
            // id is ever reported. For example, if both tv_agent and view_sx1 are absent, the
            // lookup for tv_agent fails first and the message names tv_agent; view_sx1 is reported
            // only after tv_agent is restored.
            id = R.id.barrier_along_data;
            // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
            // itself, so an id carried only by the root is never found. It returns null when
            // nothing matches, and when the root is not a ViewGroup every lookup returns null. The
            // return type is generic, so a view of the wrong class triggers ClassCastException at
            // the assignment rather than a null.
            Barrier barrierAlongData = ViewBindings.findChildViewById(rootView, id);
            if (barrierAlongData == null) {
                break missingId;
            }

            id = R.id.barrier_call_label;
            Barrier barrierCallLabel = ViewBindings.findChildViewById(rootView, id);
            if (barrierCallLabel == null) {
                break missingId;
            }

            id = R.id.barrier_call_trace;
            Barrier barrierCallTrace = ViewBindings.findChildViewById(rootView, id);
            if (barrierCallTrace == null) {
                break missingId;
            }

            id = R.id.barrier_call_transfer_trace;
            Barrier barrierCallTransferTrace = ViewBindings.findChildViewById(rootView, id);
            if (barrierCallTransferTrace == null) {
                break missingId;
            }

            id = R.id.barrier_record;
            Barrier barrierRecord = ViewBindings.findChildViewById(rootView, id);
            if (barrierRecord == null) {
                break missingId;
            }

            // Finds the nested ConstraintLayout anywhere in the subtree, not only among the root's
            // direct children, because the search descends through every child.
            id = R.id.con_remark;
            ConstraintLayout conRemark = ViewBindings.findChildViewById(rootView, id);
            if (conRemark == null) {
                break missingId;
            }

            // A view with id flow_call_tag that is not a FlowLayout2 passes the null check only in
            // theory: the unchecked generic cast fails at this assignment with ClassCastException.
            id = R.id.flow_call_tag;
            FlowLayout2 flowCallTag = ViewBindings.findChildViewById(rootView, id);
            if (flowCallTag == null) {
                break missingId;
            }

            id = R.id.group_person_option;
            Group groupPersonOption = ViewBindings.findChildViewById(rootView, id);
            if (groupPersonOption == null) {
                break missingId;
            }

            id = R.id.group_play_record;
            Group groupPlayRecord = ViewBindings.findChildViewById(rootView, id);
            if (groupPlayRecord == null) {
                break missingId;
            }

            id = R.id.group_strange_person_option;
            Group groupStrangePersonOption = ViewBindings.findChildViewById(rootView, id);
            if (groupStrangePersonOption == null) {
                break missingId;
            }

            id = R.id.image_call_label_modify;
            ImageView imageCallLabelModify = ViewBindings.findChildViewById(rootView, id);
            if (imageCallLabelModify == null) {
                break missingId;
            }

            id = R.id.image_option_record;
            ImageView imageOptionRecord = ViewBindings.findChildViewById(rootView, id);
            if (imageOptionRecord == null) {
                break missingId;
            }

            id = R.id.image_remark_modify;
            ImageView imageRemarkModify = ViewBindings.findChildViewById(rootView, id);
            if (imageRemarkModify == null) {
                break missingId;
            }

            // The id layout_top belongs to the included layout, so the lookup finds that layout's
            // root view inside this tree.
            id = R.id.layout_top;
            // Looked up as a plain View, so no view class is enforced at this step; the class of
            // the included root matters only to the nested bind call below.
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            // The nested binding is built in the middle of the lookups, before lin_call_tag and
            // the rest are checked; any exception thrown from it propagates straight out of this
            // method, and the ids after this point are then neither checked nor reported.
            LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

            id = R.id.lin_call_tag;
            LinearLayout linCallTag = ViewBindings.findChildViewById(rootView, id);
            if (linCallTag == null) {
                break missingId;
            }

            id = R.id.ph_along_data;
            Placeholder phAlongData = ViewBindings.findChildViewById(rootView, id);
            if (phAlongData == null) {
                break missingId;
            }

            id = R.id.ph_bottom;
            Placeholder phBottom = ViewBindings.findChildViewById(rootView, id);
            if (phBottom == null) {
                break missingId;
            }

            id = R.id.ph_call_basic_bottom;
            Placeholder phCallBasicBottom = ViewBindings.findChildViewById(rootView, id);
            if (phCallBasicBottom == null) {
                break missingId;
            }

            id = R.id.ph_call_label_bottom;
            Placeholder phCallLabelBottom = ViewBindings.findChildViewById(rootView, id);
            if (phCallLabelBottom == null) {
                break missingId;
            }

            id = R.id.ph_call_trace_bottom;
            Placeholder phCallTraceBottom = ViewBindings.findChildViewById(rootView, id);
            if (phCallTraceBottom == null) {
                break missingId;
            }

            id = R.id.ph_call_transfer_trace_bottom;
            Placeholder phCallTransferTraceBottom = ViewBindings.findChildViewById(rootView, id);
            if (phCallTransferTraceBottom == null) {
                break missingId;
            }

            id = R.id.ph_record_bottom;
            Placeholder phRecordBottom = ViewBindings.findChildViewById(rootView, id);
            if (phRecordBottom == null) {
                break missingId;
            }

            // Existence is the only requirement checked here; whether the RecyclerView later
            // receives an adapter or LayoutManager is up to the caller.
            id = R.id.recycler_along_data;
            RecyclerView recyclerAlongData = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAlongData == null) {
                break missingId;
            }

            id = R.id.recycler_call_trace;
            RecyclerView recyclerCallTrace = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCallTrace == null) {
                break missingId;
            }

            id = R.id.recycler_call_transfer_trace;
            RecyclerView recyclerCallTransferTrace = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCallTransferTrace == null) {
                break missingId;
            }

            // This id is camelCase unlike the snake_case ids around it, so a search for seek_bar
            // in the layout would not match it.
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_agent;
            TextView tvAgent = ViewBindings.findChildViewById(rootView, id);
            if (tvAgent == null) {
                break missingId;
            }

            id = R.id.tv_agent_label;
            TextView tvAgentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAgentLabel == null) {
                break missingId;
            }

            id = R.id.tv_along_data_with_call_label;
            TextView tvAlongDataWithCallLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlongDataWithCallLabel == null) {
                break missingId;
            }

            id = R.id.tv_answer_time;
            TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerTime == null) {
                break missingId;
            }

            id = R.id.tv_answer_time_label;
            TextView tvAnswerTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_bell_duration_label;
            TextView tvBellDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBellDurationLabel == null) {
                break missingId;
            }

            id = R.id.tv_bell_duration_time;
            TextView tvBellDurationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBellDurationTime == null) {
                break missingId;
            }

            id = R.id.tv_business_number;
            TextView tvBusinessNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessNumber == null) {
                break missingId;
            }

            id = R.id.tv_business_number_label;
            TextView tvBusinessNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessNumberLabel == null) {
                break missingId;
            }

            id = R.id.tv_call_channel;
            TextView tvCallChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvCallChannel == null) {
                break missingId;
            }

            id = R.id.tv_call_channel_label;
            TextView tvCallChannelLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCallChannelLabel == null) {
                break missingId;
            }

            id = R.id.tv_call_duration_label;
            TextView tvCallDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCallDurationLabel == null) {
                break missingId;
            }

            id = R.id.tv_call_duration_time;
            TextView tvCallDurationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCallDurationTime == null) {
                break missingId;
            }

            id = R.id.tv_call_label_title;
            TextView tvCallLabelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCallLabelTitle == null) {
                break missingId;
            }

            id = R.id.tv_call_time;
            TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTime == null) {
                break missingId;
            }

            id = R.id.tv_call_time_label;
            TextView tvCallTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_call_trace_label;
            TextView tvCallTraceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTraceLabel == null) {
                break missingId;
            }

            id = R.id.tv_call_transfer_trace_label;
            TextView tvCallTransferTraceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTransferTraceLabel == null) {
                break missingId;
            }

            id = R.id.tv_call_type;
            TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
            if (tvCallType == null) {
                break missingId;
            }

            id = R.id.tv_call_type_label;
            TextView tvCallTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTypeLabel == null) {
                break missingId;
            }

            id = R.id.tv_called_number;
            TextView tvCalledNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCalledNumber == null) {
                break missingId;
            }

            id = R.id.tv_called_number_label;
            TextView tvCalledNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCalledNumberLabel == null) {
                break missingId;
            }

            id = R.id.tv_caller_number;
            TextView tvCallerNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCallerNumber == null) {
                break missingId;
            }

            id = R.id.tv_caller_number_label;
            TextView tvCallerNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCallerNumberLabel == null) {
                break missingId;
            }

            id = R.id.tv_contact_history;
            TextView tvContactHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvContactHistory == null) {
                break missingId;
            }

            id = R.id.tv_contact_plan;
            TextView tvContactPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvContactPlan == null) {
                break missingId;
            }

            id = R.id.tv_create_person;
            TextView tvCreatePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatePerson == null) {
                break missingId;
            }

            id = R.id.tv_create_person_to_customer;
            TextView tvCreatePersonToCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatePersonToCustomer == null) {
                break missingId;
            }

            id = R.id.tv_degree_of_satisfaction;
            TextView tvDegreeOfSatisfaction = ViewBindings.findChildViewById(rootView, id);
            if (tvDegreeOfSatisfaction == null) {
                break missingId;
            }

            id = R.id.tv_degree_of_satisfaction_label;
            TextView tvDegreeOfSatisfactionLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDegreeOfSatisfactionLabel == null) {
                break missingId;
            }

            id = R.id.tv_hang_up_time;
            TextView tvHangUpTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHangUpTime == null) {
                break missingId;
            }

            id = R.id.tv_hang_up_time_label;
            TextView tvHangUpTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHangUpTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_no_along_data_tips;
            TextView tvNoAlongDataTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAlongDataTips == null) {
                break missingId;
            }

            id = R.id.tv_no_call_trace;
            TextView tvNoCallTrace = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCallTrace == null) {
                break missingId;
            }

            id = R.id.tv_no_call_transfer_trace;
            TextView tvNoCallTransferTrace = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCallTransferTrace == null) {
                break missingId;
            }

            id = R.id.tv_no_label_tips;
            TextView tvNoLabelTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLabelTips == null) {
                break missingId;
            }

            id = R.id.tv_no_record_tips;
            TextView tvNoRecordTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRecordTips == null) {
                break missingId;
            }

            id = R.id.tv_no_remark_tips;
            TextView tvNoRemarkTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRemarkTips == null) {
                break missingId;
            }

            id = R.id.tv_person_name;
            TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonName == null) {
                break missingId;
            }

            id = R.id.tv_play_duration;
            TextView tvPlayDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayDuration == null) {
                break missingId;
            }

            id = R.id.tv_record_label;
            TextView tvRecordLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordLabel == null) {
                break missingId;
            }

            id = R.id.tv_record_play_speed;
            TextView tvRecordPlaySpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordPlaySpeed == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_remark_label;
            TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkLabel == null) {
                break missingId;
            }

            id = R.id.tv_repeat;
            TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeat == null) {
                break missingId;
            }

            id = R.id.tv_repeat_label;
            TextView tvRepeatLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatLabel == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Like every TextView lookup, a view under this id that is not a TextView or subclass
            // causes a ClassCastException here instead of a missing-view report.
            id = R.id.tv_to_all_along_data_with_call;
            TextView tvToAllAlongDataWithCall = ViewBindings.findChildViewById(rootView, id);
            if (tvToAllAlongDataWithCall == null) {
                break missingId;
            }

            id = R.id.tv_total_duration;
            TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDuration == null) {
                break missingId;
            }

            id = R.id.tv_wait_duration_label;
            TextView tvWaitDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitDurationLabel == null) {
                break missingId;
            }

            id = R.id.tv_wait_duration_time;
            TextView tvWaitDurationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitDurationTime == null) {
                break missingId;
            }

            id = R.id.tv_work_order;
            TextView tvWorkOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkOrder == null) {
                break missingId;
            }

            // Declared as plain View, so whatever class sits under view_along_data_with_call_bg is
            // accepted; only absence can fail this lookup and the View-typed lookups after it.
            id = R.id.view_along_data_with_call_bg;
            View viewAlongDataWithCallBg = ViewBindings.findChildViewById(rootView, id);
            if (viewAlongDataWithCallBg == null) {
                break missingId;
            }

            id = R.id.view_call_basic_info;
            View viewCallBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewCallBasicInfo == null) {
                break missingId;
            }

            id = R.id.view_call_label_bg;
            View viewCallLabelBg = ViewBindings.findChildViewById(rootView, id);
            if (viewCallLabelBg == null) {
                break missingId;
            }

            id = R.id.view_call_trace_bg;
            View viewCallTraceBg = ViewBindings.findChildViewById(rootView, id);
            if (viewCallTraceBg == null) {
                break missingId;
            }

            id = R.id.view_call_transfer_trace_bg;
            View viewCallTransferTraceBg = ViewBindings.findChildViewById(rootView, id);
            if (viewCallTransferTraceBg == null) {
                break missingId;
            }

            id = R.id.view_person_info_bg;
            View viewPersonInfoBg = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonInfoBg == null) {
                break missingId;
            }

            id = R.id.view_person_option_bg;
            View viewPersonOptionBg = ViewBindings.findChildViewById(rootView, id);
            if (viewPersonOptionBg == null) {
                break missingId;
            }

            id = R.id.view_record_bg;
            View viewRecordBg = ViewBindings.findChildViewById(rootView, id);
            if (viewRecordBg == null) {
                break missingId;
            }

            id = R.id.view_strange_person_sx;
            View viewStrangePersonSx = ViewBindings.findChildViewById(rootView, id);
            if (viewStrangePersonSx == null) {
                break missingId;
            }

            id = R.id.view_sx1;
            View viewSx1 = ViewBindings.findChildViewById(rootView, id);
            if (viewSx1 == null) {
                break missingId;
            }

            id = R.id.view_sx2;
            View viewSx2 = ViewBindings.findChildViewById(rootView, id);
            if (viewSx2 == null) {
                break missingId;
            }

            // The last lookup; once it passes, every local holds a non-null view of the declared
            // type and the constructor call below cannot receive a null.
            id = R.id.view_top_bottom;
            Placeholder viewTopBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBottom == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups; a root that is not a
            // ConstraintLayout throws ClassCastException at this point. The argument order mirrors
            // the constructor's parameter list and must change together with it.
            return new ActivityCallDetailBinding((ConstraintLayout) rootView, barrierAlongData,
                    barrierCallLabel, barrierCallTrace, barrierCallTransferTrace, barrierRecord,
                    conRemark, flowCallTag, groupPersonOption, groupPlayRecord,
                    groupStrangePersonOption, imageCallLabelModify, imageOptionRecord,
                    imageRemarkModify, binding_layoutTop, linCallTag, phAlongData, phBottom,
                    phCallBasicBottom, phCallLabelBottom, phCallTraceBottom,
                    phCallTransferTraceBottom, phRecordBottom, recyclerAlongData, recyclerCallTrace,
                    recyclerCallTransferTrace, seekBar, tvAgent, tvAgentLabel,
                    tvAlongDataWithCallLabel, tvAnswerTime, tvAnswerTimeLabel, tvBellDurationLabel,
                    tvBellDurationTime, tvBusinessNumber, tvBusinessNumberLabel, tvCallChannel,
                    tvCallChannelLabel, tvCallDurationLabel, tvCallDurationTime, tvCallLabelTitle,
                    tvCallTime, tvCallTimeLabel, tvCallTraceLabel, tvCallTransferTraceLabel,
                    tvCallType, tvCallTypeLabel, tvCalledNumber, tvCalledNumberLabel,
                    tvCallerNumber, tvCallerNumberLabel, tvContactHistory, tvContactPlan,
                    tvCreatePerson, tvCreatePersonToCustomer, tvDegreeOfSatisfaction,
                    tvDegreeOfSatisfactionLabel, tvHangUpTime, tvHangUpTimeLabel,
                    tvNoAlongDataTips, tvNoCallTrace, tvNoCallTransferTrace, tvNoLabelTips,
                    tvNoRecordTips, tvNoRemarkTips, tvPersonName, tvPlayDuration, tvRecordLabel,
                    tvRecordPlaySpeed, tvRemark, tvRemarkLabel, tvRepeat, tvRepeatLabel, tvStatus,
                    tvToAllAlongDataWithCall, tvTotalDuration, tvWaitDurationLabel,
                    tvWaitDurationTime, tvWorkOrder, viewAlongDataWithCallBg, viewCallBasicInfo,
                    viewCallLabelBg, viewCallTraceBg, viewCallTransferTraceBg, viewPersonInfoBg,
                    viewPersonOptionBg, viewRecordBg, viewStrangePersonSx, viewSx1, viewSx2,
                    viewTopBottom);
        }
        // Reached only through a break, with id still holding the value assigned just before the
        // failed lookup. getResourceName turns that number into a readable name of the form
        // package:id/entry, for example ending in id/barrier_along_data when the first lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying the resource name rather than a custom
        // exception type, so callers that want to handle a missing view must catch
        // NullPointerException; nothing is returned and no partial binding is built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
