/*
 * Defines both sides of the message list: the view receives full, appended or failed lists and
 * delete results, and the presenter offers refresh, paging and delete-all.
 */
package com.syrelio.driver.module.main.mine.message;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.MessageVO;

import java.util.List;

public interface MessageContract {
	interface View extends IBaseView<Presenter> {

		void setList(List<MessageVO> vos);

		void setListFailed();

		void appendList(List<MessageVO> vos);

		void deleteSuccess();

		void deleteFail(int errorCode, String errorMsg);

	}

	interface Presenter extends IBasePresenter {

		void refresh();

		void loadMore();

		void deleteAll();

	}
}
