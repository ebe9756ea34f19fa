package app.content;

import app.model.groupchat.ModelGroupChatTotalMember;

public final class BannerCallback implements mg.d_2<ModelGroupChatTotalMember> {
    public final GroupPresenter presenter;

    public BannerCallback(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(mg.b_2<ModelGroupChatTotalMember> call, Throwable throwable) {
        qd.i_2.e(call, "call");
        qd.i_2.e(throwable, "throwable");
    }

    @Override
    public void b(mg.b_2<ModelGroupChatTotalMember> call, mg.z_2<ModelGroupChatTotalMember> response) {
        if (CallResponseChecker.check(call, "call", response, "response")) {
            GroupPresenter presenter = this.presenter;
            presenter.filter = response.b;
            presenter.api.query("{\n  groupChat {\n    items {\n      name\n      id\n      site\n      welcomeMessage\n      description\n      tag\n      isRunning\n      isActive\n      coverImage\n      lastMessageTime\n      url\n    }\n  }\n  banner(location: 2) {\n    items {\n      data {\n        description\n        title\n        ctaText\n        urlLink\n        iconImage\n        enableItem\n        headerImage\n        type\n        id\n        trusted\n        isnew\n      }\n      layoutType\n      enableSection\n      id\n      name\n      ctaText\n      url\n      imageUrl\n      imageUrlNight\n      position\n    }\n  }\n}\n").m(new HomeDataCallback(presenter));
        }
    }
}
