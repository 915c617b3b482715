/*
 * Shows the app's user agreement as formatted text on a full-screen page and lets the user leave
 * it with an on-screen back icon or the system back key. The agreement is one HTML string built
 * into the code; it is turned into styled text and placed in a single TextView once the page's
 * data step runs. Both exits do the same thing: they pop the top entry off the fragment manager
 * holding this page. The base class supplies the layout id, so the page has no injected
 * dependencies and no saved state of its own.
 */
package com.norvirel.fqchildren.ui.login;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.ui.base.BaseFragment;

/**
 * Implements the FragmentUtils back listener so a back-key press reaching this page goes to
 * onBackClick instead of straight to the activity.
 */
public class UserAgreementFragment extends BaseFragment implements FragmentUtils.OnBackClickListener {


    /**
     * ButterKnife fills this field from the inflated frag_user_agreement layout, so it stays null
     * until binding has run; initData dereferences it and must therefore come after binding.
     */
    @BindView(R.id.content_tv)
    TextView contentTv;

    /**
     * Static factory that attaches an empty argument Bundle, so the page takes no parameters,
     * while the fragment keeps the public no-argument constructor the system uses to recreate it.
     */
    public static UserAgreementFragment newInstance() {
        Bundle args = new Bundle();
        UserAgreementFragment fragment = new UserAgreementFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Left empty because the page needs nothing from the application component: the text is built
     * in and the back actions only use the fragment manager.
     */
    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }

    /**
     * The base class inflates this layout; it must contain both content_tv and back_img, or the
     * ButterKnife bindings for the field and the click handler below have no view to attach to.
     */
    @Override
    public int getContentLayout() {
        return R.layout.frag_user_agreement;
    }

    /**
     * No per-view setup is needed here; the only view work, setting the agreement text, happens in
     * initData.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    /**
     * Fills the text view each time the base class calls this; nothing is cached, so a recreated
     * page simply parses the HTML again.
     */
    @Override
    public void initData() {
        // Html.fromHtml turns the markup into a Spanned: h4 headings become bold, larger section
        // titles, p and br become line breaks, and &nbsp; becomes a non-breaking space; tags it
        // does not recognise, such as o:p, add no text. The class, align and style attributes are
        // ignored by this single-argument overload. The literal is joined with plus signs across
        // many source lines, and the embedded \n characters are treated as ordinary whitespace by
        // the HTML parser, so line breaks in the shown text come only from the tags. To change the
        // agreement, edit the markup inside this string; no layout change is needed.
        contentTv.setText(Html.fromHtml("<p><h4><span>一、总则<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></h4>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">1.1 </span><span>中国财商少年<span lang=\\\"EN-US\\\">APP</span>的所有权和运营权归示例网络工作室所有。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "1.2 </span>用户在注册之前，应当仔细阅读本协议，并同意遵守本协议后方可成为注册用户。一旦注册成功，则用户与中国财商少年<span lang=\\\"EN-US\\\">APP</span>之间自动形成协议关系，用户应当受本协议的约束。用户在使用特殊的服务或产品时，应当同意接受相关协议后方能使用。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "1.3 </span>本协议则可由中国财商少年<span lang=\\\"EN-US\\\">APP</span>随时更新，用户应当及时关注并同意我方不承担通知义务。我方的通知、公告、声明或其它类似内容是本协议的一部分。</span><span lang=\\\"EN-US\\\"><o:p></o:p></span></p>\n" +
                "\n" +
                "<h4><span>二、服务内容<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></h4>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">2.1 </span><span>中国财商少年<span lang=\\\"EN-US\\\">APP</span>的具体内容由我方根据实际情况提供。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "2.2 </span>我方仅提供相关的网络服务，除此之外与相关网络服务有关的设备<span lang=\\\"EN-US\\\">(</span>如个人电脑、手机、及其他与接入互联网或移动网有关的装置<span lang=\\\"EN-US\\\">)</span>及所需的费用<span lang=\\\"EN-US\\\">(</span>如为接入互联网而支付的电话费及上网费、为使用移动网而支付的手机费<span lang=\\\"EN-US\\\">)</span>均应由用户自行负担。</span><span lang=\\\"EN-US\\\"><o:p></o:p></span></p>\n" +
                "\n" +
                "<h4><span>三、用户帐号<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></h4>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">3.1 </span><span>经我方注册系统完成注册程序并通过身份认证的用户即成为正式用户，可以获得我方规定用户所应享有的一切权限；未经认证仅享有我方规定的部分会员权限。中国财商少年<span lang=\\\"EN-US\\\">APP</span>有权对会员的权限设计进行变更。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "3.2 </span>用户只能按照注册要求使用真实姓名注册。用户有义务保证密码和帐号的安全，用户利用该密码和帐号所进行的一切活动引起的任何损失或损害，由用户自行承担全部责任，我方不承担任何责任。如用户发现帐号遭到未授权的使用或发生其他任何安全问题，应立即修改帐号密码并妥善保管，如有必要，请通知我方。因黑客行为或用户的保管疏忽导致帐号非法使用，我方不承担任何责任。</span><span lang=\\\"EN-US\\\"><o:p></o:p></span></p>\n" +
                "\n" +
                "<h4><span>四、使用规则<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></h4>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">4.1 </span><span>遵守中华人民共和国相关法律法规，包括但不限于《中华人民共和国计算机信息系统安全保护条例》、《计算机软件保护条例》、《最高人民法院关于审理涉及计算机网络著作权纠纷案件适用法律若干问题的解释<span lang=\\\"EN-US\\\">(</span>法释<span lang=\\\"EN-US\\\">[2004]1</span>号<span lang=\\\"EN-US\\\">)</span>》、《全国人大常委会关于维护互联网安全的决定》、《互联网电子公告服务管理规定》、《互联网新闻信息服务管理规定》、《互联网著作权行政保护办法》和《信息网络传播权保护条例》等有关计算机互联网规定和知识产权的法律和法规、实施办法。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "4.2 </span>用户对其自行发表、上传或传送的内容负全部责任，所有用户不得在我方任何页面发布、转载、传送含有下列内容之一的信息，否则我方有权自行处理并不通知用户：<span lang=\\\"EN-US\\\"><br>\n" +
                "(1)</span>违反宪法确定的基本原则的；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(2)</span>危害国家安全，泄露国家机密，颠覆国家政权，破坏国家统一的；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(3)</span>损害国家荣誉和利益的；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(4)</span>煽动民族仇恨、民族歧视，破坏民族团结的；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(5)</span>破坏国家宗教政策，宣扬邪教和封建迷信的；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(6)</span>散布谣言，扰乱社会秩序，破坏社会稳定的；<span lang=\\\"EN-US\\\"><br>\n" +
                "(7)</span>散布淫秽、色情、赌博、暴力、恐怖或者教唆犯罪的；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(8)</span>侮辱或者诽谤他人，侵害他人合法权益的；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(9)</span>煽动非法集会、结社、游行、示威、聚众扰乱社会秩序的；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(10)</span>以非法民间组织名义活动的；<span lang=\\\"EN-US\\\"><br>\n" +
                "(11)</span>含有法律、行政法规禁止的其他内容的。<span lang=\\\"EN-US\\\">4.3 </span>用户承诺对其发表或者上传于我方的所有信息<span lang=\\\"EN-US\\\">(</span>即属于《中华人民共和国著作权法》规定的作品，包括但不限于文字、图片、音乐、电影、表演和录音录像制品和电脑程序等<span lang=\\\"EN-US\\\">)</span>均享有完整的知识产权，或者已经得到相关权利人的合法授权；如用户违反本条规定造成我方被第三人索赔的，用户应全额补偿我方一切费用<span lang=\\\"EN-US\\\">(</span>包括但不限于各种赔偿费、诉讼代理费及为此支出的其它合理费用<span lang=\\\"EN-US\\\">)</span>；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "4.4 </span>当第三方认为用户发表或者上传于我方的信息侵犯其权利，并根据《信息网络传播权保护条例》或者相关法律规定向我方发送权利通知书时，用户同意我方可以自行判断决定删除涉嫌侵权信息，除非用户提交书面证据材料排除侵权的可能性，我方将不会自动恢复上述删除的信息；<span lang=\\\"EN-US\\\">(1)</span>不得为任何非法目的而使用网络服务系统；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(2)</span>遵守所有与网络服务有关的网络协议、规定和程序；<span lang=\\\"EN-US\\\"> (3)</span>不得利用我方进行任何可能对互联网的正常运转造成不利影响的行为；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(4)</span>不得利用我方进行任何不利于我方的行为。<span lang=\\\"EN-US\\\">4.5 </span>如用户在使用网络服务时违反上述任何规定，我方有权要求用户改正或直接采取一切必要的措施<span lang=\\\"EN-US\\\">(</span>包括但不限于删除用户张贴的内容、暂停或终止用户使用网络服务的权利<span lang=\\\"EN-US\\\">)</span>以减轻用户不当行为而造成的影响。</span><span lang=\\\"EN-US\\\"><o:p></o:p></span></p>\n" +
                "\n" +
                "<h4><span>五、隐私保护<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></h4>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">5.1 </span><span>我方不对外公开或向第三方提供单个用户的注册资料及用户在使用网络服务时存储在我方的非公开内容，但下列情况除外：<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></p>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">(1)</span><span>事先获得用户的明确授权；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(2)</span>根据有关的法律法规要求；<span lang=\\\"EN-US\\\"><br>\n" +
                "(3)</span>按照相关政府主管部门的要求；<span lang=\\\"EN-US\\\"><br>\n" +
                "(4)</span>为维护社会公众的利益。<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></p>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">5.2 </span><span>我方可能会与第三方合作向用户提供相关的网络服务，在此情况下，如该第三方同意承担与我方同等的保护用户隐私的责任，则我方有权将用户的注册资料等提供给该第三方。<span lang=\\\"EN-US\\\"><br>\n" +
                "5.3 </span>在不透露单个用户隐私资料的前提下，我方有权对整个用户数据库进行分析并对用户数据库进行商业上的利用。</span><span lang=\\\"EN-US\\\"><o:p></o:p></span></p>\n" +
                "\n" +
                "<h4><span>六、版权声明<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></h4>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">6.1 </span><span>我方的文字、图片、音频、视频等版权均归示例网络工作室享有或与作者共同享有，未经我方许可，不得任意转载。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "6.2 </span>我方特有的标识、版面设计、编排方式等版权均属示例网络工作室享有，未经我方许可，不得任意复制或转载。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "6.3 </span>使用我方的任何内容均应注明“来源于中国财商少年<span lang=\\\"EN-US\\\">APP</span>”及署上作者姓名，按法律规定需要支付稿酬的，应当通知我方及作者及支付稿酬，并独立承担一切法律责任。<span lang=\\\"EN-US\\\"><br>\n" +
                "6.4 </span>我方享有所有作品用于其它用途的优先权，包括但不限于网站、电子杂志、平面出版等，但在使用前会通知作者，并按同行业的标准支付稿酬。<span lang=\\\"EN-US\\\"><br>\n" +
                "6.5 </span>我方所有内容仅代表作者自己的立场和观点，与我方无关，由作者本人承担一切法律责任。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "6.6 </span>恶意转载我方内容的，我方保留将其诉诸法律的权利。</span><span lang=\\\"EN-US\\\"><o:p></o:p></span></p>\n" +
                "\n" +
                "<h4><span>七、责任声明<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></h4>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">7.1 </span><span>用户明确同意其使用我方网络服务所存在的风险及一切后果将完全由用户本人承担，中国财商少年<span lang=\\\"EN-US\\\">APP</span>对此不承担任何责任。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "7.2 </span>我方无法保证网络服务一定能满足用户的要求，也不保证网络服务的及时性、安全性、准确性。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "7.3 </span>我方不保证为方便用户而设置的外部链接的准确性和完整性，同时，对于该等外部链接指向的不由我方实际控制的任何网页上的内容，我方不承担任何责任。<span lang=\\\"EN-US\\\"><br>\n" +
                "7.4 </span>对于因不可抗力或我方不能控制的原因造成的网络服务中断或其它缺陷，我方不承担任何责任，但将尽力减少因此而给用户造成的损失和影响。<span lang=\\\"EN-US\\\"><br>\n" +
                "7.5 </span>对于站向用户提供的下列产品或者服务的质量缺陷本身及其引发的任何损失，我方无需承担任何责任：<span lang=\\\"EN-US\\\">(1)</span>我方向用户免费提供的各项网络服务；<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "(2)</span>我方向用户赠送的任何产品或者服务。<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></p>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">7.6 </span><span>我方有权于任何时间暂时或永久修改或终止本服务<span lang=\\\"EN-US\\\">(</span>或其任何部分<span lang=\\\"EN-US\\\">)</span>，而无论其通知与否，我方对用户和任何第三人均无需承担任何责任。</span><span lang=\\\"EN-US\\\"><o:p></o:p></span></p>\n" +
                "\n" +
                "<h4><span>八、附则<span lang=\\\"EN-US\\\"><o:p></o:p></span></span></h4>\n" +
                "\n" +
                "<p class=\\\"MsoNormal\\\" align=\\\"left\\\" style=\\\"text-align: left;\\\"><span lang=\\\"EN-US\\\">8.1 </span><span>本协议的订立、执行和解释及争议的解决均应适用中华人民共和国法律。<span lang=\\\"EN-US\\\">&nbsp;<br>\n" +
                "8.2 </span>如本协议中的任何条款无论因何种原因完全或部分无效或不具有执行力，本协议的其余条款仍应有效并且有约束力。<span lang=\\\"EN-US\\\"><br>\n" +
                "8.3 </span>本协议解释权及修订权归示例网络工作室所有。</span><span lang=\\\"EN-US\\\"><o:p></o:p></span></p><br></p>\n"));

    }

    //返回键
    @OnClick(R.id.back_img)
    public void clickBack() {
        // Pops the top back-stack entry of the manager that holds this page, so going back from
        // the icon returns to whatever screen was shown before the agreement was opened; this is
        // the same call the back key makes.
        FragmentUtils.pop(getFragmentManager());
    }

    /**
     * Called by FragmentUtils when the system back key is dispatched to this fragment; it does
     * exactly what the back icon does, so both paths leave the page the same way.
     */
    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager());
        // Returning true marks the back press as handled, so it is not passed on to the activity's
        // default back handling, which could otherwise close the whole screen instead of just this
        // page.
        return true;
    }


}
