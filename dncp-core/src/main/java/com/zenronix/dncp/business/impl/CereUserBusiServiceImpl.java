/*
 * Manages platform user accounts: creating, editing and deleting a user, changing or resetting
 * their password, and changing their phone number. Create and edit first check the database for
 * another user with the same username or phone, or the same relUserCode, then write the user row,
 * then rewrite that user's role links. Timestamps come from the database clock through the
 * dictionary mapper. Passwords are stored only as encryptUtil output, and the old-password check
 * compares encrypted values.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.business.CereUserBusiService;
import com.zenronix.dncp.business.bo.CereUserBusiReqBo;
import com.zenronix.dncp.business.bo.CereUserBusiRspBo;
import com.zenronix.dncp.constants.DncpConstants;
import com.zenronix.dncp.constants.DncpReturnFormat;
import com.zenronix.dncp.dao.CerePlatformUserRoleMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.DncpUserMapper;
import com.zenronix.dncp.dao.po.CerePlatformUserRolePO;
import com.zenronix.dncp.dao.po.DncpUserPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.EncryptUtil;
import com.zenronix.dncp.utils.PasswordGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CereUserBusiServiceImpl implements CereUserBusiService {
    private static final Logger log = LoggerFactory.getLogger(CereUserBusiServiceImpl.class);

    /**
     * Seed handed to PasswordGenerator.getPassword8 when save and resetPassword build the initial
     * password; it is overridable through the property.
     */
    @Value("${dncp.user.default.pwd:CHANGEME}")
    private String defaultPwd;
    /**
     * Used both to encrypt stored passwords and to encrypt the old password for comparison, so
     * both sides go through the same call.
     */
    private final EncryptUtil encryptUtil;
    private final DncpUserMapper dncpUserMapper;
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;
    private final CerePlatformUserRoleMapper cerePlatformUserRoleMapper;


    public CereUserBusiServiceImpl(DncpUserMapper dncpUserMapper, DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper,
                                   CerePlatformUserRoleMapper cerePlatformUserRoleMapper, EncryptUtil encryptUtil) {
        this.dncpUserMapper = dncpUserMapper;
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.cerePlatformUserRoleMapper = cerePlatformUserRoleMapper;
        this.encryptUtil = encryptUtil;
    }

    @Override
    public CereUserBusiRspBo save(CereUserBusiReqBo reqBo) {
        // Database time rather than JVM time, so createTime and passwordExpTime below hold the
        // same instant from one clock.
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        DncpUserPO validatePo = new DncpUserPO();
        validatePo.setUsername(reqBo.getPlatformUsername());
        validatePo.setPhone(reqBo.getPhone());
        // Any match on username or phone rejects the request; a new user has no id yet, so unlike
        // update there is no own-record exception.
        validatePo = dncpUserMapper.checkUserNameOrPhone(validatePo);
        if (ObjectUtil.isNotEmpty(validatePo)) {
            log.error("该用户名或手机号已注册");
            throw new DncpBusinessException("20007", DncpReturnFormat.getMessage("20007"));
        }

        // 判断userCode是否关联至其他用户
        if (StrUtil.isNotBlank(reqBo.getRelUserCode())) {
            validatePo = new DncpUserPO();
            validatePo.setToken(reqBo.getRelUserCode());
            // The relUserCode is kept in the token column, so the lookup probes the token field.
            validatePo = dncpUserMapper.checkRelUserCode(validatePo);
            if (ObjectUtil.isNotEmpty(validatePo)) {
                log.error("该用户编码已关联至其他用户");
                throw new DncpBusinessException("20009", DncpReturnFormat.getMessage("20009"));
            }
        }

        DncpUserPO insertUserPo = new DncpUserPO();
        // copyProperties only copies same-named properties; the request's platform-prefixed fields
        // are mapped by hand below and overwrite anything copied.
        BeanUtils.copyProperties(reqBo, insertUserPo);

        String password = PasswordGenerator.getPassword8(defaultPwd);
        password = encryptUtil.encrypt(password);

        insertUserPo.setUsername(reqBo.getPlatformUsername());
        insertUserPo.setName(reqBo.getPlatformName());
        insertUserPo.setPassword(password);
        insertUserPo.setCreateTime(nowTime);
        // Expiry is set to the creation instant, not pushed forward as in updatePassword.
        insertUserPo.setPasswordExpTime(nowTime);
        insertUserPo.setToken(reqBo.getRelUserCode());

        int result = dncpUserMapper.insert(insertUserPo);
        if (result <= 0) {
            log.error("用户保存失败，返回值小于1");
            throw new DncpBusinessException("8888", "用户保存失败");
        }

        if (CollectionUtil.isNotEmpty(reqBo.getRoleIds())) {
            log.info("用户角色列表不为空，关联用户角色信息。");
            List<CerePlatformUserRolePO> roleList = new ArrayList<>(reqBo.getRoleIds().size());
            reqBo.getRoleIds().forEach(roleId -> {
                CerePlatformUserRolePO userRolePO = new CerePlatformUserRolePO();
                // The id read here is whatever insert left on insertUserPo, so this loop must run
                // after the insert.
                userRolePO.setPlatformUserId(insertUserPo.getUserId());
                userRolePO.setRoleId(roleId);
                roleList.add(userRolePO);
            });
            // Role rows are written only when roleIds is non-empty; null or empty means the new
            // user gets no role links.
            cerePlatformUserRoleMapper.insertBatch(roleList);
        }

        CereUserBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CereUserBusiRspBo.class);
        retBo.setUserId(insertUserPo.getUserId());
        return retBo;
    }

    @Override
    public CereUserBusiRspBo update(CereUserBusiReqBo reqBo) {
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        DncpUserPO validatePo = new DncpUserPO();
        validatePo.setUsername(reqBo.getPlatformUsername());
        validatePo.setPhone(reqBo.getPhone());
        validatePo = dncpUserMapper.checkUserNameOrPhone(validatePo);
        // A hit on the caller's own record is allowed: user 5 resubmitting its own phone finds
        // user 5, the ids match, and the update goes ahead.
        if (ObjectUtil.isNotEmpty(validatePo) && !validatePo.getUserId().equals(reqBo.getPlatformUserId())) {
            log.info("用户名或手机号已存在");
            throw new DncpBusinessException("20007", DncpReturnFormat.getMessage("20007"));
        }

        // 判断userCode是否关联至其他用户
        if (StrUtil.isNotBlank(reqBo.getRelUserCode())) {
            validatePo = new DncpUserPO();
            validatePo.setToken(reqBo.getRelUserCode());
            validatePo = dncpUserMapper.checkRelUserCode(validatePo);
            // Same own-record exception as above, applied to the relUserCode held in token.
            if (ObjectUtil.isNotEmpty(validatePo) && !validatePo.getUserId().equals(reqBo.getPlatformUserId())) {
                log.error("该用户编码已关联至其他用户");
                throw new DncpBusinessException("20009", DncpReturnFormat.getMessage("20009"));
            }
        }

        DncpUserPO updatePo = new DncpUserPO();
        BeanUtils.copyProperties(reqBo, updatePo);
        updatePo.setUsername(reqBo.getPlatformUsername());
        updatePo.setName(reqBo.getPlatformName());
        updatePo.setUserId(reqBo.getPlatformUserId());
        updatePo.setToken(reqBo.getRelUserCode());
        // Only updateTime is stamped; password and passwordExpTime are not set here.
        updatePo.setUpdateTime(nowTime);

        int result = dncpUserMapper.updateById(updatePo);
        if (result <= 0) {
            log.error("用户保存失败，返回值小于1");
            throw new DncpBusinessException("8888", "修改用户信息失败。");
        }

        // Null or empty roleIds leave existing role links untouched. A non-empty list replaces
        // them all: delete every link for the user, then insert the new set. Sending [3] to a user
        // holding [1,2] leaves only [3].
        if (CollectionUtil.isNotEmpty(reqBo.getRoleIds())) {
            log.info("用户角色列表不为空，更新用户关联角色信息。");

            CerePlatformUserRolePO deleteUserRolePo = new CerePlatformUserRolePO();
            deleteUserRolePo.setPlatformUserId(reqBo.getPlatformUserId());
            cerePlatformUserRoleMapper.deleteBy(deleteUserRolePo);

            List<CerePlatformUserRolePO> roleList = new ArrayList<>(reqBo.getRoleIds().size());
            reqBo.getRoleIds().forEach(roleId -> {
                CerePlatformUserRolePO userRolePO = new CerePlatformUserRolePO();
                userRolePO.setPlatformUserId(reqBo.getPlatformUserId());
                userRolePO.setRoleId(roleId);
                roleList.add(userRolePO);
            });
            cerePlatformUserRoleMapper.insertBatch(roleList);
        }
        return DncpRspUtil.getSuccessRspBo(CereUserBusiRspBo.class);
    }

    @Override
    public CereUserBusiRspBo delete(CereUserBusiReqBo reqBo) {
        DncpUserPO userPo = new DncpUserPO();
        userPo.setUserId(reqBo.getPlatformUserId());
        // The user row goes first. If no row was deleted, the exception fires before role cleanup,
        // so the role links are left unchanged.
        int result = dncpUserMapper.deleteBy(userPo);
        if (result <= 0) {
            log.error("删除用户失败，返回值小于1");
            throw new DncpBusinessException("8888", "删除用户失败");
        }

        CerePlatformUserRolePO userRole = new CerePlatformUserRolePO();
        userRole.setPlatformUserId(reqBo.getPlatformUserId());
        cerePlatformUserRoleMapper.deleteBy(userRole);
        return DncpRspUtil.getSuccessRspBo(CereUserBusiRspBo.class);
    }

    @Override
    public CereUserBusiRspBo updatePassword(CereUserBusiReqBo reqBo) {
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        DncpUserPO userPo = new DncpUserPO();
        userPo.setUserId(reqBo.getPlatformUserId());
        // Loads the full stored row so the old-password check has the stored value, and the row
        // written back by updateById carries the new fields.
        userPo = dncpUserMapper.getModelBy(userPo);
        if (ObjectUtil.isEmpty(userPo)) {
            log.error("用户【{}】不存在", reqBo.getPlatformUserId());
            // Unlike the other methods, failures here return a failure response with code 8888
            // instead of throwing.
            return DncpRspUtil.getRspBo("8888", "失败", CereUserBusiRspBo.class);
        }

        // The plain old password from the request is encrypted and compared with the stored value;
        // any mismatch stops before the row is changed.
        if (!userPo.getPassword().equals(encryptUtil.encrypt(reqBo.getPassword()))) {
            log.error("用户【{}】原始密码错误", reqBo.getPlatformUserId());
            return DncpRspUtil.getRspBo("8888", "原始密码错误", CereUserBusiRspBo.class);
        }

        // This compares the two plain request strings, so it only rejects an exact textual repeat.
        if (reqBo.getNewPassword().equals(reqBo.getPassword())) {
            log.error("用户【{}】新旧密码不能相同", reqBo.getPlatformUserId());
            return DncpRspUtil.getRspBo("8888", "新旧密码不能相同", CereUserBusiRspBo.class);
        }

        userPo.setPassword(encryptUtil.encrypt(reqBo.getNewPassword()));
        // Moves expiry forward by DncpConstants.PASSWORD_VALID_DAYS days from database now, so a
        // change made at time T expires at T plus that many days.
        userPo.setPasswordExpTime(DateUtil.offsetDay(nowTime, DncpConstants.PASSWORD_VALID_DAYS));
        userPo.setUpdateTime(nowTime);

        int result = dncpUserMapper.updateById(userPo);
        if (result <= 0) {
            log.error("修改密码失败，返回值小于1.");
            return DncpRspUtil.getRspBo("8888", "失败", CereUserBusiRspBo.class);
        }
        return DncpRspUtil.getSuccessRspBo(CereUserBusiRspBo.class);
    }

    @Override
    public CereUserBusiRspBo updatePhone(CereUserBusiReqBo busiReqBo) {
        DncpUserPO updatePo = new DncpUserPO();
        updatePo.setUserId(busiReqBo.getPlatformUserId());
        // Only id and phone are set, so other columns are left to updateById. No duplicate-phone
        // check is made here, unlike update.
        updatePo.setPhone(busiReqBo.getPhone());

        int result = dncpUserMapper.updateById(updatePo);
        if (result <= 0) {
            log.error("用户保存失败，返回值小于1");
            throw new DncpBusinessException("8888", "失败");
        }
        return DncpRspUtil.getSuccessRspBo(CereUserBusiRspBo.class);
    }

    @Override
    public CereUserBusiRspBo resetPassword(CereUserBusiReqBo busiReqBo) {
        // A fresh password is generated from the configured seed; only its encrypted form is
        // stored, and it is not put into the response.
        String password = PasswordGenerator.getPassword8(defaultPwd);
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();

        DncpUserPO updatePo = new DncpUserPO();
        updatePo.setUserId(busiReqBo.getPlatformUserId());
        updatePo.setPassword(encryptUtil.encrypt(password));
        // Expiry equals the reset instant, matching what save sets for a new account.
        updatePo.setPasswordExpTime(nowTime);

        int result = dncpUserMapper.updateById(updatePo);
        if (result <= 0) {
            log.error("用户保存失败，返回值小于1");
            throw new DncpBusinessException("8888", "失败");
        }
        return DncpRspUtil.getSuccessRspBo(CereUserBusiRspBo.class);
    }

}
