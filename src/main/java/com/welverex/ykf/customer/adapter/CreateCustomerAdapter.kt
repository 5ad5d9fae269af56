/*
 * Renders a customer form as a RecyclerView list in which each CustomerFieldBean in data becomes
 * one row, with its layout picked by getItemViewType and built in onCreateViewHolder.
 * onBindViewHolder sends each row to a per-type setter that fills the title, hint and text, then
 * writes user edits straight back into the bean's valuesStr, so the caller reads results from
 * data. Phone, mail and WeChat rows keep their entries in the adapter-owned phoneList, mailList
 * and wechatList, which they share with nested adapters. Attachments live in attachList behind one
 * lazily built AttachmentAdapter. Choice taps and upload taps leave the adapter through
 * OnClickCallback and uploadAttachmentClick.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.common.adapter.field.AddMailAdapter
import com.welverex.ykf.common.adapter.field.AddPhoneAdapter
import com.welverex.ykf.common.adapter.field.AddWechatAdapter
import com.welverex.ykf.common.adapter.field.AttachmentAdapter
import com.welverex.ykf.common.config.CreateCustomerViewType
import com.welverex.ykf.databinding.LayoutAddAttachmentTypeItemBinding
import com.welverex.ykf.databinding.LayoutAddMailTypeItemBinding
import com.welverex.ykf.databinding.LayoutAddPhoneTypeItemBinding
import com.welverex.ykf.databinding.LayoutAddWechatTypeItemBinding
import com.welverex.ykf.databinding.LayoutAddressTypeItemBinding
import com.welverex.ykf.databinding.LayoutChoiceTypeItemBinding
import com.welverex.ykf.databinding.LayoutMultiLineTypeItemBinding
import com.welverex.ykf.databinding.LayoutNumberTextTypeItemBinding
import com.welverex.ykf.databinding.LayoutRemarkTypeItemBinding
import com.welverex.ykf.databinding.LayoutSingleLineTypeItemBinding

/**
 * isBasic picks how rows map to view types: by field name when true, by field kind when false.
 * isCreate decides whether the contact lists are seeded with an empty entry, and whether binding
 * touches the enabled state of views.
 */
class CreateCustomerAdapter(
    val context: Context,
    val data: MutableList<CustomerFieldBean>,
    val onClickCallback: OnClickCallback,
    private val isBasic: Boolean = true,
    var isCreate: Boolean = true
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the first mail RecyclerView that setMailHolder binds and is never replaced afterwards,
     * so callers can reach the nested mail list from outside.
     */
    var mailRecyclerView: RecyclerView? = null
    /**
     * Holds the first WeChat RecyclerView that setWechatHolder binds, kept the same way as
     * mailRecyclerView.
     */
    var wechatRecyclerView: RecyclerView? = null

    /**
     * 等同于一个数据源，只不过为了和 phoneAdapter 关联(LayoutAddPhoneTypeItemBinding中的RecyclerView)为全局
     */
    val phoneList = mutableListOf<ContentFieldBean>()
    val mailList = mutableListOf<ContentFieldBean>()   // 同上
    val wechatList = mutableListOf<ContentFieldBean>() // 同上

    /**
     * 等同于一个数据源，只不过为了和 attachAdapter 关联(LayoutAddAttachmentTypeItemBinding中的RecyclerView)为全局
     */
    val attachList = mutableListOf<AttachmentBean>()
    /**
     * The adapter receives the value attachmentClickCallback has when this is first read, so
     * assign that callback before the attachment row is first bound. Reassigning it later does not
     * reach the adapter.
     */
    val attachAdapter: AttachmentAdapter by lazy {
        AttachmentAdapter(attachList, attachmentClickCallback)
    }

    /**
     * Called by AttachmentAdapter with the tapped attachment, its position and a scroll flag. It
     * does nothing unless replaced.
     */
    var attachmentClickCallback: (b: AttachmentBean, position: Int, scroll: Boolean) -> Unit =
        { _, _, _ ->
        }
    /**
     * Called with the attachment field's bean when its upload button is tapped. It does nothing
     * unless replaced.
     */
    var uploadAttachmentClick: (b: CustomerFieldBean) -> Unit = {}


    /**
     * This uses isCreate as passed to the constructor. Setting isCreate later does not seed the
     * lists.
     */
    init {
        // Each contact setter reads index 0 of its list for the inline content and remark fields,
        // so each list needs at least one entry before its row is bound. In edit mode the caller
        // has to fill them first.
        if (isCreate) {
            // 即使为空也保留一个电话、邮箱、微信输入框
            phoneList.add(ContentFieldBean())
            mailList.add(ContentFieldBean())
            wechatList.add(ContentFieldBean())
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 to 10 each map to one layout. Any other value, including whatever the view-type
        // lookup returns for an unknown name or kind, falls back to a single-line row.
        return when (viewType) {
            1 -> {
                SingleLineViewHolder(
                    LayoutSingleLineTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }


            2 -> {
                MultiLineViewHolder(
                    LayoutMultiLineTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            3 -> {
                NumberTextViewHolder(
                    LayoutNumberTextTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            4 -> {
                ChoiceViewHolder(
                    LayoutChoiceTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            5 -> {
                AddPhoneViewHolder(
                    LayoutAddPhoneTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            6 -> {
                AddMailViewHolder(
                    LayoutAddMailTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            7 -> {
                AddWechatHolder(
                    LayoutAddWechatTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }


            8 -> {
                AddressViewHolder(
                    LayoutAddressTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }


            9 -> {
                AddAttachmentViewHolder(
                    LayoutAddAttachmentTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }



            10 -> {
                RemarkViewHolder(
                    LayoutRemarkTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            else -> {
                SingleLineViewHolder(
                    LayoutSingleLineTypeItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Keeping holders out of the recycle pool means a view that already has text listeners
        // attached is not handed to another field's bean. Each bind adds new listeners rather than
        // replacing old ones.
        holder.setIsRecyclable(false)
        // The bean is the live model: listeners set below keep a reference to it and update it in
        // place on every edit.
        val b: CustomerFieldBean = data[position]
        // Holder classes are checked in the same order as the view types. Each class matches
        // exactly one setter.
        if (holder is SingleLineViewHolder) { //单行文本
            setSingleLineStyle(holder, b, position)
        } else if (holder is MultiLineViewHolder) { //多行文本
            setMultiLineStyle(holder, b, position)
        } else if (holder is NumberTextViewHolder) {
            setNumberTextStyle(holder, b, position)
        } else if (holder is ChoiceViewHolder) { //单选
            setChoiceStyle(holder, b, position)
        } else if (holder is AddPhoneViewHolder) {
            setAddPhoneHolder(holder, b)
        } else if (holder is AddMailViewHolder) {
            setMailHolder(holder, b)
        } else if (holder is AddWechatHolder) {
            setWechatHolder(holder, b)
        } else if (holder is AddressViewHolder) {
            setAddressHolder(holder, b, position)
        } else if (holder is AddAttachmentViewHolder) {
            setAttachmentHolder(holder, b)
        } else if (holder is RemarkViewHolder) {
            setRemarkHolder(holder, b, position)
        }
    }

    private fun setChoiceStyle(
        holder: ChoiceViewHolder,
        b: CustomerFieldBean,
        position: Int
    ) {
        val bind = holder.binding
        bind.tvTitle.text = b.aliasName
        // The chosen value only comes back through the caller. choiceClick gets this view, the
        // bean and the position, so the caller can update valuesStr and the displayed text.
        bind.etContent.text = b.valuesStr ?: ""
        bind.etContent.throttleClick {
            reqFocus(bind.tvTitle)
            onClickCallback.choiceClick(bind.etContent, b, position)
        }
        // The suffix is added only when required is exactly true. A null or false value gives the
        // plain hint.
        bind.etContent.hint = "请选择" + if (b.required == true) "（必选）" else ""


        // In create mode enabled state is left as the layout defines it. In edit mode system and
        // non-system fields read editable differently.
        if (!isCreate) {
            if (b.is_system == true) {
                // For a system field, editable null or false enables the view and editable true
                // disables it. For example, is_system true with editable true leaves both views
                // disabled.
                bind.etContent.isEnabled = !(b.editable ?: false)
                bind.tvTitle.isEnabled = !(b.editable ?: false)
            } else {
                // For a non-system field, editable is used directly, with null counting as
                // enabled.
                bind.etContent.isEnabled = b.editable ?: true
                bind.tvTitle.isEnabled = b.editable ?: true
            }
        }
    }

    private fun setSingleLineStyle(
        holder: SingleLineViewHolder,
        b: CustomerFieldBean,
        position: Int
    ) {
        val bind = holder.binding
        // The limit is set on every bind from getEtMaxLength, so it follows the bean rather than
        // the layout.
        bind.etContent.filters = arrayOf(InputFilter.LengthFilter(getEtMaxLength(b)))
        bind.tvTitle.text = b.aliasName
        bind.etContent.hint = "请输入内容" + if (b.required == true) "（必填）" else ""
        // The text is set before the listener is attached, so this initial fill is not written
        // back into valuesStr.
        bind.etContent.setText(b.valuesStr ?: "")
        bind.etContent.doAfterTextChanged {
            // Leading and trailing spaces are removed before storing, so the bean can hold a
            // shorter string than the field shows.
            b.valuesStr = it.toString().trim()
        }

        if (!isCreate) {
            if (b.is_system == true) {
                bind.etContent.isEnabled = !(b.editable ?: false)
                bind.tvTitle.isEnabled = !(b.editable ?: false)
            } else {
                bind.etContent.isEnabled = b.editable ?: true
                bind.tvTitle.isEnabled = b.editable ?: true
            }
        }
    }

    private fun getEtMaxLength(b: CustomerFieldBean): Int {
        // A null is_system counts as a system field. For example, name "website" with is_system
        // null gives 100, while the same name with is_system false gives 20. Unlisted names get 20
        // either way.
        var maxLength = if (b.is_system != false) {
            when (b.name) {
                "tracker_id" -> 36
                "truename", "website" -> 100
                else -> 20
            }
        } else {
            20
        }
        return maxLength
    }


    // 客户地址
    private fun setAddressHolder(
        holder: AddressViewHolder,
        b: CustomerFieldBean,
        position: Int
    ) {
        val bind = holder.binding
        bind.tvTitle.text = b.aliasName
        bind.etAddress.hint = "请输入地址" + if (b.required == true) "（必填）" else ""
        bind.etAddress.setText(b.valuesStr ?: "")
        // This shows the count for the preloaded text at once, before any edit fires the listener.
        setLengthTips(bind.tvEtLengthTips, bind.etAddress.text.toString().trim(), 100)
        bind.etAddress.doAfterTextChanged {
            val content = it.toString().trim()
            b.valuesStr = content
            setLengthTips(bind.tvEtLengthTips, content, 100)
        }
        if (!isCreate) {
            // Unlike the single-line setter, address rows use the same rule for every field:
            // editable null or false enables the views, and editable true disables them.
            bind.etAddress.isEnabled = !(b.editable ?: false)
            bind.tvTitle.isEnabled = !(b.editable ?: false)
        }
    }

    private fun setRemarkHolder(
        holder: RemarkViewHolder,
        b: CustomerFieldBean,
        position: Int
    ) {
        val bind = holder.binding
        bind.tvTitle.text = b.aliasName
        bind.etContent.setText(b.valuesStr ?: "")
        // Remarks are counted against 200 characters. For example, 57 trimmed characters display
        // "57/200".
        setLengthTips(bind.tvEtLengthTips, bind.etContent.text.toString().trim(), 200)
        bind.etContent.doAfterTextChanged {
            val content = it.toString().trim()
            b.valuesStr = content
            setLengthTips(bind.tvEtLengthTips, content, 200)
        }
        bind.etContent.hint = "请输入内容" + if (b.required == true) "（必填）" else ""
        if (!isCreate) {
            bind.etContent.isEnabled = !(b.editable ?: false)
            bind.tvTitle.isEnabled = !(b.editable ?: false)
        }

    }


    private fun setNumberTextStyle(
        holder: NumberTextViewHolder,
        b: CustomerFieldBean,
        position: Int
    ) {
        val bind = holder.binding
        bind.tvTitle.text = b.aliasName
        bind.etContent.setText(b.valuesStr ?: "")
        // The counter uses 20, the same figure getEtMaxLength gives non-system fields, but no
        // input filter is set on this field here.
        setLengthTips(bind.tvEtLengthTips, bind.etContent.text.toString().trim(), 20)

        bind.etContent.doAfterTextChanged {
            val content = it.toString().trim()
            b.valuesStr = content
            setLengthTips(bind.tvEtLengthTips, content, 20)
        }
        bind.etContent.hint = "请输入内容" + if (b.required == true) "（必填）" else ""

        if (!isCreate) {
            if (b.is_system == true) {
                bind.etContent.isEnabled = !(b.editable ?: false)
                bind.tvTitle.isEnabled = !(b.editable ?: false)
            } else {
                bind.etContent.isEnabled = b.editable ?: true
                bind.tvTitle.isEnabled = b.editable ?: true
            }
        }
    }


    private fun setMultiLineStyle(
        holder: MultiLineViewHolder,
        b: CustomerFieldBean,
        position: Int
    ) {
        val bind = holder.binding
        bind.tvTitle.text = b.aliasName
        bind.etContent.setText(b.valuesStr ?: "")
        // Multi-line text is counted against 100, the same figure used for addresses.
        setLengthTips(bind.tvEtLengthTips, bind.etContent.text.toString().trim(), 100)

        bind.etContent.doAfterTextChanged {
            val content = it.toString().trim()
            b.valuesStr = content
            setLengthTips(bind.tvEtLengthTips, content, 100)
        }
        bind.etContent.hint = "请输入内容" + if (b.required == true) "（必填）" else ""

        if (!isCreate) {
            if (b.is_system == true) {
                bind.etContent.isEnabled = !(b.editable ?: false)
                bind.tvTitle.isEnabled = !(b.editable ?: false)
            } else {
                bind.etContent.isEnabled = b.editable ?: true
                bind.tvTitle.isEnabled = b.editable ?: true
            }
        }
    }

    /**
     * @param tv          显示长度的TextView
     * @param str         字符串
     * @param maxLength   最大长度
     */
    fun setLengthTips(tv: TextView, str: String, maxLength: Int) {
        // The count is taken on the string passed in, which callers have already trimmed.
        val hint = "${str.length}/${maxLength}"
        tv.text = hint
        // The view is disabled once the length reaches the maximum. For example, "20/20" is
        // disabled while "19/20" stays enabled, which lets the layout style the count differently
        // at the limit.
        if (str.length < maxLength) {
            tv.isEnabled = true
        } else {
            tv.isEnabled = false
        }
    }

    private fun setAttachmentHolder(
        holder: AddAttachmentViewHolder,
        b: CustomerFieldBean
    ) {
        val bind = holder.binding

        // reqFocus does nothing here, so the tap only forwards the field's bean to
        // uploadAttachmentClick.
        bind.tvUpload.throttleClick {
            reqFocus(bind.recyclerAttachment)
            uploadAttachmentClick(b)
        }

        // The first bind attaches the shared attachAdapter. Later binds of a view that already has
        // an adapter only refresh it, so changes to attachList show up after this row is rebound.
        if (bind.recyclerAttachment.adapter == null) {
            bind.recyclerAttachment.layoutManager = LinearLayoutManager(context)
            bind.recyclerAttachment.adapter = attachAdapter
        } else {
            bind.recyclerAttachment.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 微信Holder
     */
    private fun setWechatHolder(
        holder: AddWechatHolder,
        b: CustomerFieldBean
    ) {
        val bind = holder.binding
        bind.tvTitle.text = b.aliasName
        // Only the first bound WeChat RecyclerView is stored, and later holders do not overwrite
        // it.
        wechatRecyclerView ?: run {
            wechatRecyclerView = bind.recyclerWechat
        }

        // This is the delete callback handed to the nested adapter. It removes the entry at the
        // given position from the shared wechatList and refreshes the whole nested list. The
        // inline fields keep the text they were bound with until this row is rebound.
        val function =
            { b: ContentFieldBean, position: Int ->
                reqFocus(bind.recyclerWechat)
                wechatList.removeAt(position)
                bind.recyclerWechat.adapter!!.notifyDataSetChanged()
            }

        // The nested adapter is built once per RecyclerView. It captures editable, read with null
        // as false, and isCreate as they are at that moment.
        bind.recyclerWechat.adapter ?: run {
            bind.recyclerWechat.layoutManager = LinearLayoutManager(context)
            val adapter = AddWechatAdapter(
                b,
                wechatList, function, b.editable ?: false, isCreate
            )
            bind.recyclerWechat.adapter = adapter
        }
        // Each tap appends a blank entry to wechatList and redraws the nested list, so the entry
        // count grows by one.
        bind.tvAdd.throttleClick {
            wechatList.add(ContentFieldBean())
            bind.recyclerWechat.adapter!!.notifyDataSetChanged()
        }
        bind.etContent.hint = "请输入内容" + if (b.required == true) "（必填）" else ""
        // The inline content and remark fields mirror the first list entry. An empty wechatList
        // throws here.
        bind.etContent.setText(wechatList[0].content ?: "")
        bind.etRemark.setText(wechatList[0].remark ?: "")
        bind.etContent.doAfterTextChanged {
            // Contact values lose trailing spaces only. A null Editable stores null instead of an
            // empty string.
            wechatList[0].content = it?.toString()?.trimEnd()
        }
        bind.etRemark.doAfterTextChanged {
            wechatList[0].remark = it?.toString()?.trimEnd()
        }

        // In edit mode, WeChat rows use the same rule for every field: editable null or false
        // enables the inputs and the add button, and editable true disables them.
        if (!isCreate) {
            bind.etContent.isEnabled = !(b.editable ?: false)
            bind.etRemark.isEnabled = !(b.editable ?: false)
            bind.tvAdd.isEnabled = !(b.editable ?: false)
            bind.tvTitle.isEnabled = !(b.editable ?: false)
        }
    }

    /**
     * 邮箱Holder
     * @param b CustomerFieldBean
     */
    private fun setMailHolder(
        holder: AddMailViewHolder,
        b: CustomerFieldBean
    ) {
        val bind = holder.binding
        bind.tvTitle.text = b.aliasName
        // Only the first bound mail RecyclerView is stored.
        mailRecyclerView ?: run {
            mailRecyclerView = bind.recyclerMail
        }

        // The delete callback removes the mail entry at the given position and refreshes the
        // nested mail list.
        val function =
            { b: ContentFieldBean, position: Int ->
                reqFocus(bind.recyclerMail)
                mailList.removeAt(position)
                bind.recyclerMail.adapter!!.notifyDataSetChanged()
            }

        // The nested mail adapter is built once per RecyclerView and shares mailList with this
        // adapter.
        bind.recyclerMail.adapter ?: run {
            bind.recyclerMail.layoutManager = LinearLayoutManager(context)
            val adapter = AddMailAdapter(
                b,
                mailList, function, b.editable ?: false, isCreate
            )
            bind.recyclerMail.adapter = adapter
        }
        bind.tvAdd.throttleClick {
            mailList.add(ContentFieldBean())
            bind.recyclerMail.adapter!!.notifyDataSetChanged()
        }
        bind.etContent.hint = "请输入内容" + if (b.required == true) "（必填）" else ""
        // Index 0 of mailList backs the inline fields, so the list must not be empty at bind time.
        bind.etContent.setText(mailList[0].content ?: "")
        bind.etRemark.setText(mailList[0].remark ?: "")
        bind.etContent.doAfterTextChanged {
            mailList[0].content = it?.toString()?.trimEnd()
        }
        bind.etRemark.doAfterTextChanged {
            mailList[0].remark = it?.toString()?.trimEnd()
        }

        if (!isCreate) {
            bind.etContent.isEnabled = !(b.editable ?: false)
            bind.etRemark.isEnabled = !(b.editable ?: false)
            bind.tvAdd.isEnabled = !(b.editable ?: false)

            bind.tvTitle.isEnabled = !(b.editable ?: false)
        }
    }

    /**
     * 手机号码Holder
     */
    private fun setAddPhoneHolder(holder: AddPhoneViewHolder, b: CustomerFieldBean) {
        val bind = holder.binding
        bind.tvTitle.text = b.aliasName
        // The delete callback removes the phone entry at the given position and refreshes the
        // nested list. Unlike mail and WeChat, no reference to the phone RecyclerView is stored.
        val function =
            { b: ContentFieldBean, position: Int ->
                reqFocus(bind.recyclerPhone)
                phoneList.removeAt(position)
                bind.recyclerPhone.adapter!!.notifyDataSetChanged()
            }
        // The nested adapter shares phoneList, so entries added or removed on either side appear
        // in the same list.
        bind.recyclerPhone.adapter ?: run {
            bind.recyclerPhone.layoutManager = LinearLayoutManager(context)
            val adapter = AddPhoneAdapter(
                b,
                phoneList, function, b.editable ?: false, isCreate
            )
            bind.recyclerPhone.adapter = adapter
        }
        bind.tvAdd.throttleClick {
            phoneList.add(ContentFieldBean())
            bind.recyclerPhone.adapter!!.notifyDataSetChanged()
        }
        bind.etContent.hint = "请输入内容" + if (b.required == true) "（必填）" else ""
        // Index 0 of phoneList backs the inline fields, so the list must not be empty at bind
        // time.
        bind.etContent.setText(phoneList[0].content ?: "")
        bind.etRemark.setText(phoneList[0].remark ?: "")
        bind.etContent.doAfterTextChanged {
            phoneList[0].content = it?.toString()?.trimEnd()
        }
        bind.etRemark.doAfterTextChanged {
            phoneList[0].remark = it?.toString()?.trimEnd()
        }
        if (!isCreate) {
            // Phone rows, unlike mail and WeChat, read editable differently for system and
            // non-system fields, with the same split as the single-line setter.
            if (b.is_system == true) {
                bind.etContent.isEnabled = !(b.editable ?: false)
                bind.etRemark.isEnabled = !(b.editable ?: false)
                bind.tvAdd.isEnabled = !(b.editable ?: false)

                bind.tvTitle.isEnabled = !(b.editable ?: false)
            } else {
                bind.etContent.isEnabled = b.editable ?: true
                bind.etRemark.isEnabled = b.editable ?: true
                bind.tvAdd.isEnabled = b.editable ?: true
                bind.tvTitle.isEnabled = b.editable ?: true
            }
        }

    }

    override fun getItemCount(): Int {
        // There is one row per bean. The contact and attachment lists are nested inside their own
        // rows and do not add rows here.
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null name is looked up as "" and a null kind as 0. Whatever the lookup returns is
        // passed to onCreateViewHolder.
        return if (isBasic) {
            CreateCustomerViewType.getViewTypeByName(data[position].name ?: "")
        } else {
            CreateCustomerViewType.getViewTypeByKind(data[position].kind ?: 0)
        }
    }

    private fun reqFocus(v: View) {
    }

    /* 单行输入类 */
    class SingleLineViewHolder(val binding: LayoutSingleLineTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /* 多行输入类 */
    class MultiLineViewHolder(val binding: LayoutMultiLineTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Row for a number text field, bound by setNumberTextStyle with a 20-character counter.
     */
    class NumberTextViewHolder(val binding: LayoutNumberTextTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /* 单选类 */
    private class ChoiceViewHolder(val binding: LayoutChoiceTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /* 客户电话 */
    private class AddPhoneViewHolder(val binding: LayoutAddPhoneTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /* 邮箱 */
    private class AddMailViewHolder(val binding: LayoutAddMailTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /* 微信 */
    private class AddWechatHolder(val binding: LayoutAddWechatTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /* 客户地址 */
    class AddressViewHolder(val binding: LayoutAddressTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /* 添加附件 */
    private class AddAttachmentViewHolder(val binding: LayoutAddAttachmentTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    /* 备注 */
    class RemarkViewHolder(val binding: LayoutRemarkTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Implemented by the screen that hosts the form. It gets the tapped text view, the field's
     * bean and its row position, so it can present choices and write the selection back.
     */
    interface OnClickCallback {
        fun choiceClick(v: TextView, b: CustomerFieldBean, position: Int)
    }
}
