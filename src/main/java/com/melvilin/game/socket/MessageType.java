/*
 * Registry pairing each numeric message code with the Java class carried under it, and used in
 * both directions. codeOf finds the code for a class, and messageClassOf finds the class for a
 * code. Each scans values() in declaration order and stops at the first match. The codes fall into
 * three bands: below 10000, 10000 to 10033 starting with RPC_ERROR, and 15001 upward for the
 * NOTIFY_ and STATUS_CHANGE constants. Codes are neither contiguous nor declared in sorted order,
 * so lookups depend only on the values and never on position.
 */
package com.melvilin.game.socket;

import com.melvilin.game.socket.user.request.EmptyRequestDTO;
import com.melvilin.game.socket.user.request.GameMatchCancelRequestDTO;
import com.melvilin.game.socket.user.request.GameResultConclusionRequest;
import com.melvilin.game.socket.user.request.GiftConvertRequestDTO;
import com.melvilin.game.socket.user.request.GiftNumberRequestDTO;
import com.melvilin.game.socket.user.request.GiftPlayRequestDTO;
import com.melvilin.game.socket.model.request.UserNameRequest;
import com.melvilin.game.socket.model.request.LoginRequest;
import com.melvilin.game.socket.model.request.EmptyNotice;
import com.melvilin.game.socket.model.request.TextMessage;
import com.melvilin.game.socket.model.request.PageQuery;
import com.melvilin.game.socket.model.request.TargetUidRequest;
import com.melvilin.game.socket.model.request.PrivateMessage;
import com.melvilin.game.socket.model.request.EmptyQuery;
import com.melvilin.game.socket.user.request.UserEvent;
import com.melvilin.game.socket.model.request.ApplyIdsRequest;
import com.melvilin.game.socket.user.request.UserSetInviteArgs;
import com.melvilin.game.socket.model.request.ApplyStatus;
import com.melvilin.game.socket.user.request.club.ApplyClubRequest;
import com.melvilin.game.socket.user.request.club.ApplyId;
import com.melvilin.game.socket.user.request.club.ClubBasicInfoUpdateRequest;
import com.melvilin.game.socket.team.ClubIdOnly;
import com.melvilin.game.socket.model.request.club.ClubIdRequest;
import com.melvilin.game.socket.model.request.club.ClubInfo;
import com.melvilin.game.socket.user.request.club.ClubNameInfo;
import com.melvilin.game.socket.user.request.club.ClubRequest;
import com.melvilin.game.socket.user.request.club.ClubUid;
import com.melvilin.game.socket.user.request.club.CreateClubRequest;
import com.melvilin.game.socket.user.request.club.EditClubAnnouncement;
import com.melvilin.game.socket.user.request.club.ManageInviteMember;
import com.melvilin.game.socket.user.request.club.QuitClubRequest;
import com.melvilin.game.socket.user.request.club.Response;
import com.melvilin.game.socket.user.request.club.SearchRequest;
import com.melvilin.game.socket.user.request.club.SetDefaultGameRequest;
import com.melvilin.game.socket.user.request.club.SocialMediaProduct;
import com.melvilin.game.socket.user.request.club.TransferClubRequest;
import com.melvilin.game.socket.user.request.club.team.ApplyTeamRequest;
import com.melvilin.game.socket.user.request.club.team.ClubFriiendRequest;
import com.melvilin.game.socket.user.request.club.team.ClubTeamInfoRequest;
import com.melvilin.game.socket.user.request.club.team.CountTeamNumberRequest;
import com.melvilin.game.socket.team.TeamProfile;
import com.melvilin.game.socket.user.request.club.team.DissolveTeamRequest;
import com.melvilin.game.socket.user.request.club.team.ElevateNumberRequest;
import com.melvilin.game.socket.user.request.club.team.GetExpenseGoldRequest;
import com.melvilin.game.socket.user.request.club.team.GetGameRequest;
import com.melvilin.game.socket.user.request.club.team.GetTeamMemberRequest;
import com.melvilin.game.socket.team.TargetTeam;
import com.melvilin.game.socket.user.request.club.team.KickTeamMemberRequest;
import com.melvilin.game.socket.team.TeamApplyResult;
import com.melvilin.game.socket.team.TeamApplyStatus;
import com.melvilin.game.socket.user.request.club.team.ManageTeamRequest;
import com.melvilin.game.socket.user.request.club.team.MenageTeamMemberRequest;
import com.melvilin.game.socket.user.request.club.team.QuitTeamRequest;
import com.melvilin.game.socket.user.request.club.team.SetCaptainRequest;
import com.melvilin.game.socket.user.request.club.team.TeamByUserIdRequest;
import com.melvilin.game.socket.match.UserAvatar;
import com.melvilin.game.socket.user.request.match.ApplyMatchInfoArgs;
import com.melvilin.game.socket.match.AverageTimeHolder;
import com.melvilin.game.socket.user.request.match.ClientMatchDiagram;
import com.melvilin.game.socket.match.MatchCreator;
import com.melvilin.game.socket.user.request.match.CurrentUserMatchArgs;
import com.melvilin.game.socket.match.MatchSchedule;
import com.melvilin.game.socket.match.UserBattle;
import com.melvilin.game.socket.match.AccountGame;
import com.melvilin.game.socket.user.request.match.GameCheckDetailsArgs;
import com.melvilin.game.socket.match.GameRegionNick;
import com.melvilin.game.socket.user.request.match.GameOverResultRequest;
import com.melvilin.game.socket.match.MatchStageInfo;
import com.melvilin.game.socket.user.request.match.Id;
import com.melvilin.game.socket.match.GameIdRequest;
import com.melvilin.game.socket.user.request.match.MatchAllArgs;
import com.melvilin.game.socket.match.TeamApplyForm;
import com.melvilin.game.socket.user.request.match.MatchApplyTeamNewsArgs;
import com.melvilin.game.socket.user.request.match.MatchDetailArgs;
import com.melvilin.game.socket.match.MatchPassword;
import com.melvilin.game.socket.user.request.match.MatchMode;
import com.melvilin.game.socket.match.MatchStatus;
import com.melvilin.game.socket.user.request.match.MatchTeamNewsArgs;
import com.melvilin.game.socket.user.request.match.NickId;
import com.melvilin.game.socket.user.request.match.Request;
import com.melvilin.game.socket.user.request.match.StartGameNotice;
import com.melvilin.game.socket.user.request.match.TeamMatchRequest;
import com.melvilin.game.socket.match.BindGame;
import com.melvilin.game.socket.user.request.referee.GameLevelRequest;
import com.melvilin.game.socket.user.request.referee.MatchResultRequest;
import com.melvilin.game.socket.user.request.referee.MessageRequest;
import com.melvilin.game.socket.user.request.referee.ReceiveHistoryRequest;
import com.melvilin.game.socket.user.request.referee.RefereeCompleteTaskRequest;
import com.melvilin.game.socket.user.request.referee.RefereeReceiveRequest;
import com.melvilin.game.socket.user.request.room.AcceptInviteJoinRoomArgs;
import com.melvilin.game.socket.user.request.room.ExitRoomArgs;
import com.melvilin.game.socket.user.request.room.InviteJoinRoomArgs;
import com.melvilin.game.socket.user.request.room.JoinRoomArgs;
import com.melvilin.game.socket.user.request.room.JoinRoomTeamArgs;
import com.melvilin.game.socket.user.request.room.KickRoomArgs;
import com.melvilin.game.socket.user.request.room.ReadyRoomArgs;
import com.melvilin.game.socket.user.request.room.SendRoomMsgArgs;
import com.melvilin.game.socket.match.BetRequest;
import com.melvilin.game.socket.user.request.room.StartTeamMatchArgs;
import com.melvilin.game.socket.user.request.room.TeamCreateRoomArgs;
import com.melvilin.game.socket.user.request.team.AcceptInviteJoinTeamRequest;
import com.melvilin.game.socket.user.request.team.ExitTeamRequest;
import com.melvilin.game.socket.user.request.team.FromUserID;
import com.melvilin.game.socket.user.request.team.KickoutTeamRequest;
import com.melvilin.game.socket.user.request.team.RebuildTeamRequest;
import com.melvilin.game.socket.user.response.BindResponse;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.socket.user.response.BuddyInfoList;
import com.melvilin.game.socket.user.response.FindUserResult;
import com.melvilin.game.socket.user.response.GiftQueryRequestDTO;
import com.melvilin.game.socket.user.response.PlaceholderUserResponse;
import com.melvilin.game.socket.user.response.UserContact;
import com.melvilin.game.socket.user.response.UserInfo;
import com.melvilin.game.socket.user.response.UserStatusResponse;
import com.melvilin.game.socket.session.ServerNotice;
import com.melvilin.game.socket.user.response.referee.MatchResultResponse;
import com.melvilin.game.socket.user.response.referee.RefereeConfigResponse;
import com.melvilin.game.socket.user.response.referee.RefereeReceiveResponse;

/**
 * Every code and every class must stay unique, because both lookups return only the first match. A
 * second constant sharing a code or a class could not be reached through that lookup.
 */
public enum MessageType {

    // 请求
    LOGINR_EQUEST(0, LoginRequest.class),
    /**
     * messageClassOf(1) returns PrivateMessage.class and codeOf(PrivateMessage.class) returns 1.
     * This round trip holds for each constant as long as codes and classes stay unique.
     */
    SEND_MESSAGE(1, PrivateMessage.class),
    /**
     * codeOf(EmptyNotice.class) gives 2, so EmptyNotice must not be mapped to a second constant.
     */
    HEART_BEAT(2, EmptyNotice.class),
    LOGOUT(3, EmptyQuery.class),
    APPLY_ADD_BUDDY(4, TextMessage.class),
    DELETE_BUDDY(5, TargetUidRequest.class),
    /**
     * Code 123 sits between 5 and 6 in the source, but it is found by value, so declaration order
     * has no effect on either lookup; only uniqueness matters.
     */
    REJECT_BUDDY_BATCH(123, ApplyIdsRequest.class),
    GET_BUDDY_LIST(6, PageQuery.class),
    HANDLE_ADD_BUDDY(7, ApplyStatus.class),
    FIND_USER(8, UserNameRequest.class),
    BIND_GAME_ACCOUNT(9, GameRegionNick.class),
    GET_GAME_BIND_INFO(10, NickId.class),
    GET_REGION_LIST(11, GameIdRequest.class),
    SET_DEFAULT_GAME_ACCOUNT(12, AccountGame.class),
    SET_STATUS(13, UserEvent.class),
    START_MATCH(14, MatchMode.class),
    CANCEL_MATCH(15, Id.class),
    CONFIRM_READY(16, StartGameNotice.class),
    REPORT_GAME_OVER(17, GameOverResultRequest.class),
    INVITE_JOIN_TEAM(18, FromUserID.class),
    ACCEPTE_INVITE_JOIN_TEAM(19, AcceptInviteJoinTeamRequest.class),
    EXIT_TEAM(20, ExitTeamRequest.class),
    KICKOUT_TEAM(21, KickoutTeamRequest.class),
    GET_MATCH_MODEL(22, Request.class),
    START_TEAM_MATCH(23, TeamMatchRequest.class),

    /**
     * The class for each code is fixed by this table alone. Renaming a constant leaves both
     * lookups unchanged, but changing a number or a class changes what codeOf and messageClassOf
     * return.
     */
    GET_CLUB_BY_UID(24, ClubUid.class),
    GET_CLUB_MEMBER(25, ClubIdOnly.class),
    GET_CLUB_INFO_LIMIT(26, SearchRequest.class),
    GET_CLUB_BY_NAME(27, ClubRequest.class),
    APPLY_CLUB(28, ApplyClubRequest.class),
    CHECK_CLUB_NAME(29, ClubNameInfo.class),
    GET_CLUB_BADGE(30, SocialMediaProduct.class),
    CREATE_CLUB(31, CreateClubRequest.class),
    GET_CLUB_JOB(32, Response.class),
    KICK_CLUB_MEMBER(33, SetDefaultGameRequest.class),
    TRANSFER_CLUB(34, TransferClubRequest.class),
    GET_APPLY_LIST(35, ClubIdRequest.class),
    SET_CLUB_MEMBER_JOB(36, ApplyId.class),
    MANAGE_APPLY_CLUB(37, ClubBasicInfoUpdateRequest.class),
    INVITE_CLUB_MEMBER(38, ClubInfo.class),
    /**
     * The codes jump from 38 to 40, so messageClassOf(39) scans every constant and returns null.
     */
    EDIT_CLUB_ANNOUNCEMENT(40, EditClubAnnouncement.class),
    MANAGE_INVITE_MEMBER(41, ManageInviteMember.class),
    QUIT_CLUB(42, QuitClubRequest.class),


    /**
     * The codes jump from 42 to 44, so 43 has no mapping either.
     */
    GET_REFEREE_CONFIG_REQUEST(44,GameLevelRequest.class),
    GET_MATCH_RESULT_REQUEST(45, MatchResultRequest.class),
    RECEIVE_HISTORY_REQUEST(46, ReceiveHistoryRequest.class),
    REFEREE_RECEIVE_REQUEST(47, RefereeReceiveRequest.class),
    REFEREE_COMPLETE_TASK_REQUEST(48, RefereeCompleteTaskRequest.class),
    REFEREE_TEAM_MSG_REQUEST(49, MessageRequest.class),
    REBUILD_TEAM_REQUEST(50, RebuildTeamRequest.class),
    GET_GAME(51, GetGameRequest.class),
    GET_CLUB_TEAM_INFO(52, ClubTeamInfoRequest.class),

    GET_TEAM_BY_USERID(53, TeamByUserIdRequest.class),
    GET_COUNT_TEAM_NUMBER(54, CountTeamNumberRequest.class),
    CREATE_TEAM(55, TeamProfile.class),
    APPLY_TEAM(56, ApplyTeamRequest.class),
    MANAGE_JOIN_TEAM(57, TeamApplyStatus.class),
    GET_TEAM_MEMBER(58, GetTeamMemberRequest.class),
    GET_CLUB_FRIIEN(59, ClubFriiendRequest.class),
    MENAGE_TEAM_MEMBER(60, MenageTeamMemberRequest.class),
    ELEVATE_NUMBER(61, ElevateNumberRequest.class),
    DISSOLVE_TEAM(62, DissolveTeamRequest.class),
    KICK_TEAM_MEMBER(63, KickTeamMemberRequest.class),
    INVITE_TEAM_MEMBER(64, TargetTeam.class),
    MANAGE_TEAM(65, ManageTeamRequest.class),
    QUIT_TEAM(66, QuitTeamRequest.class),
    MANAGE_INVITE_TEAM_MEMBER(67, TeamApplyResult.class),
    SET_CAPTAIN(68, SetCaptainRequest.class),
    GAME_RESULT_CONCLUSION_REQUEST(69, GameResultConclusionRequest.class),
    /**
     * Codes 93 and 94 are declared before the 70s block. A new entry's number must be checked
     * against the whole list, not just its neighbours.
     */
    UNBIND_GAME_ACCOUNT(93,BindGame.class),
    GET_EXPENSE_GOLD(94, GetExpenseGoldRequest.class),

    //比赛相关
    CLIENT_MATCH_ARGS(70, MatchStatus.class),
    CLIENT_MATCH_ALL_ARGS(71, MatchAllArgs.class),
    /**
     * The codes jump from 71 to 73, leaving 72 unmapped.
     */
    CLIENT_EDIT_MATCH_AGENDAINFO_ARGS(73, MatchSchedule.class),
    CLIENT_MATCH_DIAGRAM(74, ClientMatchDiagram.class),
    CLIENT_CURRENT_USER_MATCH_ARGS(75, CurrentUserMatchArgs.class),
    CLIENT_MATCH_EXISTPWD_ARGS(76, MatchPassword.class),
    CLIENT_MATCH_DETAIL_ARGS(77, MatchDetailArgs.class),
    CLIENT_CREATE_MATCH_BOX_ARGS(78, MatchCreator.class),
    CLIENT_GET_MATCH_AGENDAINFO_ARGS(79, MatchStageInfo.class),
    CLIENT_MATCH_APPLY(80, TeamApplyForm.class),
    CLIENT_MATCH_TEAM_NEWS(81, MatchTeamNewsArgs.class),
    CLIENT_MATCH_APPLY_TEAM_NEWS(82, MatchApplyTeamNewsArgs.class),
    CLIENT_APPLY_MATCH_INFO_ARGS(83, ApplyMatchInfoArgs.class),
    CLIENT_FIGHT_REPORT_INFO_ARGS(84, UserBattle.class),
    CLIENT_GAME_CHECK_DETAILS_ARGS(85, GameCheckDetailsArgs.class),

    //设置头像
    CLIENT_ALTER_AVATARS(86, UserAvatar.class),


    /**
     * No constant has a code from 88 to 92 or from 95 to 99.
     */
    CLIENT_USER_SET_INVITE(87, UserSetInviteArgs.class),


    //    组队组房相关
    CREATE_ROOM_ARGS(100, TeamCreateRoomArgs.class),
    /**
     * Codes 100 to 110 are consecutive, with one constant each.
     */
    JOIN_ROOM_ARGS(101, JoinRoomArgs.class),
    INVITE_JOIN_ROOM_ARGS(102, InviteJoinRoomArgs.class),
    ACCEPT_INVITE_JOIN_ROOM_ARGS(103, AcceptInviteJoinRoomArgs.class),
    EXIT_ROOM(104,ExitRoomArgs.class),
    KICK_ROOM_ARGS(105, KickRoomArgs.class),
    READY_ROOM_ARGS(106, ReadyRoomArgs.class),
    START_ROOM_MATCH_ARGS(107, StartTeamMatchArgs.class),
    JOIN_ROOM_TEAM_ARGS(108,JoinRoomTeamArgs.class),
    SEND_ROOM_MSG_ARGS(109, SendRoomMsgArgs.class),
    SET_BET_INFO_ARGS(110, BetRequest.class),



    /**
     * Codes 111 to 115 follow on directly from 110. MessageType.valueOf needs the name
     * Get_CONVERT_RATIO with exactly this mixed casing.
     */
    Get_CONVERT_RATIO(111, EmptyRequestDTO.class),
    CONVERT_RATIO(112, GiftConvertRequestDTO.class),
    GET_GIFT_NUMBER(113, GiftNumberRequestDTO.class),
    PLAY_TOUR(114, GiftPlayRequestDTO.class),
    CANCEL_GAME_REQUEST(115, GameMatchCancelRequestDTO.class),


    /**
     * After 115 the next code is 10000, so messageClassOf returns null for every code from 116 to
     * 9999.
     */
    RPC_ERROR(10000, ErrorInfo.class),
    OK_RESP(10001, PlaceholderUserResponse.class),
    LOGIN_RESULT(10002, UserInfo.class),
    GET_BUDDY_LIST_RESULT(10003, BuddyInfoList.class),
    FIND_USER_RESULT(10004, FindUserResult.class),
    BIND_GAME_ACCOUNT_RESULT(10005, BindResponse.class),
    /**
     * 10010 follows 10005 directly in the source; 10006 to 10009 and 10012 have no constant.
     */
    START_MATCH_RESULT(10010, AverageTimeHolder.class),
    REFEREE_CONFIG_RESPONSE(10011, RefereeConfigResponse.class),
    GET_MATCH_RESULT_RESPONSE(10013, MatchResultResponse.class),
    REFEREE_RECEIVE_RESPONSE(10014, RefereeReceiveResponse.class),
    /**
     * 10033 is the highest code in this band, and nothing maps 10015 to 10032.
     */
    GIFT_LIST(10033, GiftQueryRequestDTO.class),

    // 通知
    NOTIFY_MESSAGE(15001, Message2.class),
    STATUS_CHANGE(15002, UserStatusResponse.class),
    NOTIFY_BUDDY(15004, UserContact.class),
    NOTIFY_HANDLE_BUDDY(15005, BuddyApplyNotice.class),
    NOTIFY_DELETE_BUDDY(15010, ServerNotice.class),
    NOTIFY_WEALTH_CHANGE(15052, WealthChange.class),
    /**
     * The list ends here, with the semicolon on its own line. A new constant goes after this one,
     * with a comma added to this line.
     */
    NOTIFY_RECHARGE(15053, NotifyRecharge.class)
    ;

    /**
     * The numeric key that messageClassOf matches against.
     */
    private int code;
    /**
     * Raw Class, so getMessageClass and messageClassOf return an unparameterized type with no
     * compile-time link to the message class.
     */
    private Class messageClass;

    public int getCode() {
        return code;
    }

    /**
     * Each enum constant is one shared instance, so setCode changes the code that every later
     * codeOf and messageClassOf call sees. If the new code clashes with another constant's code,
     * the one declared later can no longer be found by that code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public Class getMessageClass() {
        return messageClass;
    }

    /**
     * After setMessageClass(X.class), codeOf(X.class) finds this constant unless an earlier
     * constant also holds X. Passing null makes any later codeOf scan that reaches this constant
     * throw NullPointerException.
     */
    public void setMessageClass(Class messageClass) {
        this.messageClass = messageClass;
    }

    /**
     * Runs once per constant, in declaration order, during class initialization, storing the pair
     * that both lookups read.
     */
    MessageType(int code, Class messageClass) {
        this.code = code;
        this.messageClass = messageClass;
    }

    /**
     * Returns the code of the first constant whose class equals cls, or -1 when none does. For
     * example, codeOf(EmptyQuery.class) stops at LOGOUT and returns 3. codeOf(String.class) checks
     * every constant and returns -1, and codeOf(null) also returns -1 because equals(null) is
     * false.
     */
    public static int codeOf(Class cls) {
        int code = -1;
        for (MessageType msgType : MessageType.values()) {
            // Class equality is identity, so a subclass of a registered class does not match; only
            // the exact class registered here does.
            if (msgType.getMessageClass().equals(cls)) {
                code = msgType.getCode();
                // The break keeps the first match; without it, a later duplicate would overwrite
                // the result.
                break;
            }
        }
        return code;
    }

    /**
     * The inverse of codeOf: returns the class of the first constant whose code matches, or null
     * when none does. For example, messageClassOf(10002) returns UserInfo.class, while
     * messageClassOf(codeOf(String.class)) is messageClassOf(-1) and returns null, so callers need
     * a null check.
     */
    public static Class messageClassOf(int code) {
        Class cls = null;
        for (MessageType msgType : MessageType.values()) {
            if (msgType.getCode() == code) {
                cls = msgType.getMessageClass();
                break;
            }
        }
        return cls;
    }

}
